package com.belveren.perrys.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belveren.perrys.R;
import com.belveren.perrys.callback.OnEventCallback;

import java.util.Random;

/**
 * A slider check (layout dialog_puzzle): the user slides a piece along the picture into its gap.
 * Let go within TOLERANCE of the gap, the dialog closes and calls callback.onSuccess(); anywhere
 * else the piece goes back to the start, a hint shows, and the gap moves.
 * Positions are slider steps 0..100 of the piece's travel across the picture.
 */
public class PuzzleDialog extends Dialog {

    static final int TOLERANCE = 3;

    private final OnEventCallback callback;
    private final Random random = new Random();
    int gapProgress;

    private View picture;
    private View gap;
    private View piece;
    private SeekBar seekBar;
    private TextView tip;

    public PuzzleDialog(Context context, OnEventCallback callback) {
        super(context);
        this.callback = callback;
        gapProgress = newGap();
    }

    private int newGap() {
        return 30 + random.nextInt(61);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_puzzle);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picture = findViewById(R.id.puzzlePicture);
        gap = findViewById(R.id.puzzleGap);
        piece = findViewById(R.id.puzzlePiece);
        seekBar = findViewById(R.id.puzzleSeekBar);
        tip = findViewById(R.id.puzzleTipTxt);
        picture.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                place();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tip.setText("");
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (Math.abs(bar.getProgress() - gapProgress) <= TOLERANCE) {
                    dismiss();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    tip.setText("验证失败，请将方块拖入缺口");
                    gapProgress = newGap();
                    bar.setProgress(0);
                }
            }
        });
    }

    /**
     * Moves gap and piece to their slider positions across the picture's width.
     */
    private void place() {
        float travel = picture.getWidth() - piece.getWidth();
        gap.setTranslationX(travel * gapProgress / seekBar.getMax());
        piece.setTranslationX(travel * seekBar.getProgress() / seekBar.getMax());
    }
}
