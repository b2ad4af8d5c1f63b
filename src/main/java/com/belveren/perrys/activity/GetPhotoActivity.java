/*
 * Base activity that gets one image file, from the camera or the gallery, and hands it to a
 * GetPhotoListener. takePhoto and selectPhoto store the listener and the crop choice, then start
 * another activity; onActivityResult continues by request code and copies picked or cropped
 * content into photoCacheDir. Without cropping, the image goes through Luban compression before
 * delivery; a cropped image is delivered without compression. The listener is cleared after each
 * delivery, and onCreate must create photoCacheDir before any request.
 */
package com.belveren.perrys.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.PerrysFileProvider;
import com.belveren.perrys.view.LoadingDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GetPhotoActivity extends AppCompatActivity {

    /**
     * Set by each takePhoto or selectPhoto call; onActivityResult reads it to choose cropping or
     * compression.
     */
    boolean openImageCrop = false;
    LoadingDialog dialog;

    //拍照保存图片
    public File photoCacheDir = null;

    /**
     * Request codes that onActivityResult uses to tell results apart.
     */
    final int PHOTOSHOOT = 1000;
    final int cropRawPhotoCode = 1001;
    final int SELECT_PHOTO = 1002;

    /**
     * The file the camera app is asked to write; its existence afterwards is what marks a capture
     * as done.
     */
    File captureSaveFile = null;

    File resultFile = null;

    final int comImgWidth = 400;
    final int comImgHeight = 400;

    /**
     * The receiver waiting for the current request; it is nulled once a file has been delivered.
     */
    GetPhotoListener getPhotoListener;

    public interface GetPhotoListener {
        void onGetPhoto(File imgFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#242424"));
        }
        // Every file this class creates is placed in this directory: captures, copies and
        // compressed output.
        photoCacheDir = getExternalFilesDir("photos");
        photoCacheDir.mkdirs();
    }

    public void takePhoto(GetPhotoListener listener) {
        takePhoto(listener, false);
    }

    public void takePhoto(GetPhotoListener listener, boolean openImageCrop) {
        this.openImageCrop = openImageCrop;
        // Named by the current time in milliseconds, so each capture gets a new file.
        captureSaveFile = new File(photoCacheDir, System.currentTimeMillis() + ".jpg");
        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // From Android N on, the output is a FileProvider content URI, and the camera app needs
        // the write grant to save into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriFromFile(captureSaveFile));

        try {
            // The listener is stored and the camera started only after both permissions are
            // granted; on refusal nothing is started.
            CommonUtil.requestPermission(GetPhotoActivity.this, new CommonUtil.RequestPermissionListener() {
                @Override
                public void onGetSuccess() {
                    getPhotoListener = listener;
                    GetPhotoActivity.this.startActivityForResult(intent, PHOTOSHOOT);
                }

                @Override
                public void onGetFailed() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void selectPhoto(GetPhotoListener getPhotoListener) {
        selectPhoto(getPhotoListener, false);
    }

    public void selectPhoto(GetPhotoListener getPhotoListener, boolean openImageCrop) {
        this.openImageCrop = openImageCrop;
        Intent intent = new Intent();
        // Lets the user choose one image; the returned URI is read through the ContentResolver in
        // onActivityResult.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        this.getPhotoListener = getPhotoListener;
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture counts as done only when the camera has written captureSaveFile; otherwise
        // this PHOTOSHOOT result matches no branch below and nothing is delivered.
        if (requestCode == PHOTOSHOOT && captureSaveFile != null && captureSaveFile.exists()) {
            if (!openImageCrop) {
                compressImg(captureSaveFile);
            } else {
                resultFile = captureSaveFile;
                cropRawPhoto(getUriFromFile(resultFile), cropRawPhotoCode);
            }
            return;
        }

        if (requestCode == SELECT_PHOTO) {
            if (data == null) {
                return;
            }
            // The picked content is copied into photoCacheDir so that compression and cropping
            // work on a local file.
            Uri originalUri = data.getData();
            if (originalUri != null) {
                File file = copyFileFromUri(originalUri);
                if (file == null) {
                    Toast.makeText(this, "无法获取图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!openImageCrop) {
                    compressImg(file);
                } else {
                    resultFile = file;
                    resultFile = file;
                    cropRawPhoto(getUriFromFile(file), cropRawPhotoCode);
                }
            }
            return;
        }
        // On success, the cropped image is copied into photoCacheDir and delivered without
        // compression. On a crop error, its message is shown in a toast and the listener stays
        // set.
        if (requestCode == 203) {
            //裁减完成
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                resultFile = copyFileFromUri(result.getUri());
                if (getPhotoListener != null && resultFile != null && resultFile.exists()) {
                    getPhotoListener.onGetPhoto(resultFile);
                    getPhotoListener = null;
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (requestCode == cropRawPhotoCode) {
            if (getPhotoListener != null && resultFile != null && resultFile.exists()) {
                getPhotoListener.onGetPhoto(resultFile);
                getPhotoListener = null;
            }
        }

    }

    /**
     * Creates one LoadingDialog on first use and reuses it, so the dismiss in the compress
     * callbacks closes the same dialog that onStart showed.
     */
    private LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Copies the content behind uri into a new time-named file in photoCacheDir in 8 KB chunks and
     * returns it, or null if opening, reading or writing throws. Each stream is closed in its own
     * try, so a failing close does not skip the other.
     */
    private File copyFileFromUri(Uri uri) {
        File newFile = new File(photoCacheDir, System.currentTimeMillis() + ".jpg");
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            return newFile;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Opens the CropImage screen for uri, with this activity receiving the result.
     */
    public void cropRawPhoto(Uri uri, int requestCode) {
        //裁减图片
        CropImage.activity(uri).start(this);
    }

    /**
     * Does nothing unless a listener is waiting and the file exists. Luban leaves files under 100
     * KB as they are, skips paths that are empty or end in .gif, writes output into photoCacheDir,
     * and shows the shared loading dialog while it runs.
     */
    private void compressImg(File file) {
        if (getPhotoListener != null && file != null && file.exists()) {
            List<File> selFiles = new ArrayList<>();
            selFiles.add(file);
            Luban.with(this)
                    .load(selFiles)
                    .ignoreBy(100)
                    // 压缩后图片存储的缓存路径
                    .setTargetDir(photoCacheDir.getAbsolutePath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            createLoadingDialog(GetPhotoActivity.this).show();
                        }

                        @Override
                        public void onSuccess(File f) {
                            // A successful compression delivers the new file and clears the
                            // listener; onError leaves the listener set.
                            createLoadingDialog(GetPhotoActivity.this).dismiss();
                            getPhotoListener.onGetPhoto(f);
                            getPhotoListener = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            createLoadingDialog(GetPhotoActivity.this).dismiss();
                            Toast.makeText(GetPhotoActivity.this, "图片压缩异常", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }

    }


    /**
     * From Android N on, a FileProvider content URI is built, because a plain file URI may not be
     * handed to another app. The authority, package name plus ".fileprovider", must match the
     * provider's declared authority. Older versions get a plain file URI.
     */
    public Uri getUriFromFile(File file) {
        Uri result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = PerrysFileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            result = Uri.fromFile(file);
        }
        return result;
    }

}
