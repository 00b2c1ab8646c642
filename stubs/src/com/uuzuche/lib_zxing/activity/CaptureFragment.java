// Stand-in for lib_zxing (com.uuzuche.lib_zxing), not served by any registry: only the members this app calls, on zxing core.
// There is no camera here: the fragment is a button that picks an image (ACTION_GET_CONTENT); the image is decoded
// with zxing core and reported to the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

public class CaptureFragment extends Fragment {
    private static final int REQUEST_PICK_IMAGE = 1;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button pickButton = new Button(getContext());
        pickButton.setText("从相册选取二维码");
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        return pickButton;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream stream = getContext().getContentResolver().openInputStream(data.getData())) {
            // The picked image is decoded on the main thread; the library decodes camera frames on
            // a separate thread.
            CodeUtils.analyze(BitmapFactory.decodeStream(stream), analyzeCallback);
        } catch (IOException e) {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
