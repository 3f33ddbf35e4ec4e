// A small working replacement of the app's own backend, for tests and the start command:
// the media it serves, generated in code (a short sine WAV, a placeholder PNG, .lrc text from a song's lyrics).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

class Media {
    private static byte[] png;

    /** Mono 16-bit 8 kHz sine of the given length and pitch, as a WAV file. */
    static byte[] wav(int millis, double hz) {
        int rate = 8000;
        int n = rate * millis / 1000;
        byte[] b = new byte[44 + n * 2];
        put(b, 0, "RIFF");
        le(b, 4, 36 + n * 2, 4);
        put(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, rate, 4);
        le(b, 28, rate * 2, 4);
        le(b, 32, 2, 2);
        le(b, 34, 16, 2);
        put(b, 36, "data");
        le(b, 40, n * 2, 4);
        for (int i = 0; i < n; i++) {
            le(b, 44 + i * 2, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        }
        return b;
    }

    private static void put(byte[] b, int at, String s) {
        byte[] x = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(x, 0, b, at, x.length);
    }

    private static void le(byte[] b, int at, int v, int len) {
        for (int i = 0; i < len; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** One small plain placeholder picture. */
    static synchronized byte[] png() {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE0, 0x4A, 0x4A));
            g.fillRect(0, 0, 64, 64);
            g.setColor(Color.WHITE);
            g.fillOval(20, 20, 24, 24);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    /** Timed lyrics: the song's lines spread evenly over its length. */
    static String lrc(String name, String singer, String lyric, long millis) {
        StringBuilder b = new StringBuilder("[ti:" + name + "]\n[ar:" + singer + "]\n");
        String[] lines = lyric.split("\n");
        long step = Math.max(1000, millis / Math.max(1, lines.length));
        for (int i = 0; i < lines.length; i++) {
            long t = i * step;
            b.append(String.format("[%02d:%02d.%02d]", t / 60000, (t / 1000) % 60, (t % 1000) / 10)).append(lines[i].trim()).append('\n');
        }
        return b.toString();
    }
}
