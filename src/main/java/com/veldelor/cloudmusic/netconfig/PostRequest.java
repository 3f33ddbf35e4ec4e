/*
 * Fetches text with a blocking GET whose URL is built from an action name plus id, notfree and
 * userId query parameters. The whole body is read into a String. A non-200 status or any exception
 * returns null. The connection is disconnected in the finally block on every path.
 */
package com.veldelor.cloudmusic.netconfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PostRequest {

    private static HttpURLConnection conn;


    public static String getMusicLrc(String action, String id, int notfree, String userId) {
        HttpURLConnection conn = null;
        try {
            // The host and path prefix are written here rather than taken from MyUrl.BASE_URL, so
            // changing BASE_URL does not affect this request. Values are joined into the query as
            // given, so id and userId must already be URL-safe.
            URL url = new URL("http://192.168.0.116/music.example/index.php/Info/" + action + "?id=" + id + "&notfree=" + notfree + "&userId=" + userId);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoOutput(true);
            conn.connect();

            //建立连接后，获得响应码，如果是200，说明http数据请求成功
            int responseCode = conn.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 204 also return null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                return getStringFromInputStream(is);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();//断开连接
            }
        }

        return null;
    }


    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes all the bytes at once with the
     * platform default charset. Decoding once means a multibyte character split across chunks
     * stays intact. It closes the stream it was given, so the caller must not reuse it.
     */
    private static String getStringFromInputStream(InputStream is)
            throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        //每次读取的字符串长度，如果为-1，代表全部读取完毕
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        //关闭输入流
        is.close();
        //把读取的数据转换成String，然后return
        String state = bos.toString();
        bos.close();
        return state;
    }
}
