package com.belveren.perrys.qr;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belveren.perrys.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;

/**
 * QR code scanner, started for a result. It reads the camera's preview frames (NV21) with zxing
 * and returns the extras of lib_zxing's CodeUtils: RESULT_TYPE = RESULT_SUCCESS with the text in
 * RESULT_STRING, or RESULT_FAILED when a code was seen but cannot be read, or the camera cannot be
 * opened. A frame without a code asks for the next one. backBtn leaves with no result.
 */
public class PerrysCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perrys_capture);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            finishWith(CodeUtils.RESULT_FAILED, "");
            return;
        }
        camera.setDisplayOrientation(90);
        camera.setOneShotPreviewCallback(this);
        if (surfaceHolder != null) startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            finishWith(CodeUtils.RESULT_FAILED, "");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isFinishing()) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR reader finds a code in any rotation, so the landscape frame is read as it comes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            finishWith(CodeUtils.RESULT_SUCCESS, text);
        } catch (NotFoundException e) {
            camera.setOneShotPreviewCallback(this);
        } catch (ChecksumException | FormatException e) {
            finishWith(CodeUtils.RESULT_FAILED, "");
        } finally {
            reader.reset();
        }
    }

    private void finishWith(int resultType, String resultString) {
        Intent data = new Intent();
        data.putExtra(CodeUtils.RESULT_TYPE, resultType);
        data.putExtra(CodeUtils.RESULT_STRING, resultString);
        setResult(RESULT_OK, data);
        finish();
    }
}
