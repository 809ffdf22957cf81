// Stand-in for GLCamera's GLCameraView: no camera here, a blank preview; a finished recording writes its output file.
package com.atech.glcamera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.atech.glcamera.utils.FilterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GLCameraView extends View {

    public interface FileCallback {
        void onData(File file);
    }

    /** Header of an empty MP4 (an ftyp box): the whole "recording" of a device without a camera. */
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private FileCallback recordFinishedListener;
    private File outputFile;
    private boolean recording;
    private boolean frontCamera;
    private FilterFactory.FilterType filterType = FilterFactory.FilterType.Original;

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordFinishedListener(FileCallback listener) {
        recordFinishedListener = listener;
    }

    public void setOutputMP4File(File file) {
        outputFile = file;
    }

    /** Switches between the back and the front camera. */
    public void B() {
        frontCamera = !frontCamera;
    }

    /** Applies a filter to the preview. */
    public void C(FilterFactory.FilterType type) {
        filterType = type;
    }

    /** Starts or stops recording; stopping writes the output file on a background thread and reports it. */
    public void x(boolean record) {
        boolean stopped = recording && !record;
        recording = record;
        final File file = outputFile;
        final FileCallback listener = recordFinishedListener;
        if (!stopped || file == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(MP4_HEADER);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (listener != null) {
                    listener.onData(file);
                }
            }
        }).start();
    }
}
