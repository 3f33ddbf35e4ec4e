// Stand-in for ImagePicker (com.lzy.widget:imagepicker 0.6.x), ui.ImageGridActivity, the picking
// screen. Written from the app's callers: started with startActivityForResult after ImagePicker is set
// up; it shows the device's images (MediaStore) in a grid (a camera cell first when showCamera), picks
// one (single mode, cropped to the focus ratio and saved at outPutX x outPutY when crop is on) or up to
// selectLimit (multi mode, "完成"), and returns the ArrayList<ImageItem> under EXTRA_RESULT_ITEMS with
// result code RESULT_CODE_ITEMS. Views are built in code.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device's images, newest first, in a four-column grid and hands the caller's pick back.
 * A camera cell comes first when showCamera is on and some app can take a photo. In single mode a
 * tap returns that image, first cut by crop() when crop is on. In multi mode a tap toggles the
 * image in selected, up to selectLimit, and 完成 returns the list. Every result goes back through
 * finishWith under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS; the back button finishes with no
 * result.
 */
public class ImageGridActivity extends Activity {

    private static final int COLUMNS = 4;
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;

    private ImagePicker picker;
    private boolean camera;
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private TextView doneTv;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        camera = picker.isShowCamera()
                && new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) != null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303135);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backTv = barText("返回");
        backTv.setOnClickListener(v -> finish());
        TextView titleTv = barText("图片");
        titleTv.setGravity(Gravity.CENTER);
        doneTv = barText("完成");
        doneTv.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.INVISIBLE);
        doneTv.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                finishWith(selected);
            }
        });
        bar.addView(backTv);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
        loadImages();
    }

    private void loadImages() {
        String permission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
            return;
        }
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    images.add(item);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        String path = photo == null ? null : save(photo);
        if (path == null) {
            return;
        }
        ImageItem item = new ImageItem();
        item.path = path;
        if (picker.isMultiMode()) {
            selected.add(item);
            finishWith(selected);
        } else {
            pick(item);
        }
    }

    private void onCellClick(int position) {
        if (camera && position == 0) {
            // The camera app is started without EXTRA_OUTPUT, so onActivityResult gets only the
            // small thumbnail bitmap in the "data" extra and saves that to the cache. The
            // library's own picker has the camera write the full-size photo to a file instead.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        ImageItem item = images.get(camera ? position - 1 : position);
        if (!picker.isMultiMode()) {
            pick(item);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyItemChanged(position);
        updateDone();
    }

    /** Single mode: returns the image, first cropped when crop is on. */
    private void pick(ImageItem item) {
        if (picker.isCrop()) {
            String path = crop(item.path);
            if (path != null) {
                item = new ImageItem();
                item.path = path;
            }
        }
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        finishWith(result);
    }

    /** Cuts the middle of the image to the focus box's ratio and scales it to outPutX x outPutY. */
    private String crop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= picker.getOutPutX()
                && options.outHeight / (options.inSampleSize * 2) >= picker.getOutPutY()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = decode(path, options);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = width * picker.getFocusHeight() / picker.getFocusWidth();
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * picker.getFocusWidth() / picker.getFocusHeight();
        }
        // The cut is always the centred box of the focus ratio, picked with no input from the
        // user. In the library, single-mode crop opens a crop screen where the user moves the
        // image under the box.
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        return save(Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true));
    }

    private Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void finishWith(ArrayList<ImageItem> result) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void updateDone() {
        doneTv.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = new TextView(parent.getContext());
            label.setText("拍照");
            label.setGravity(Gravity.CENTER);
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            cell.addView(mark, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
            };
            cell.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onCellClick(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            TextView mark = (TextView) cell.getChildAt(2);
            boolean isCamera = camera && position == 0;
            label.setVisibility(isCamera ? View.VISIBLE : View.GONE);
            mark.setVisibility(!isCamera && picker.isMultiMode() ? View.VISIBLE : View.GONE);
            image.setImageDrawable(null);
            if (isCamera) {
                return;
            }
            ImageItem item = images.get(camera ? position - 1 : position);
            boolean checked = selected.contains(item);
            mark.setText(checked ? "✓" : "");
            mark.setBackgroundColor(checked ? 0xFF1AAD19 : 0x66000000);
            ImageLoader loader = picker.getImageLoader();
            if (loader != null) {
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                loader.displayImage(ImageGridActivity.this, item.path, image, size, size);
            }
        }

        @Override
        public int getItemCount() {
            return camera ? images.size() + 1 : images.size();
        }
    }
}
