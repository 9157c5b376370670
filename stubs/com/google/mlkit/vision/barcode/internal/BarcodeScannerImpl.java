// Stand-in for ML Kit's barcode scanner: its scan task decodes with ZXing. Each scan pins the task;
// the task's scan counter (app.tagmanager.DispatchTask) unpins it when the scan ends, releasing the
// engine after the last one.
package com.google.mlkit.vision.barcode.internal;

import app.tagmanager.DispatchTask;

import barcode.BarcodeScannerTask;

import caches.ResultCache;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import scanning.BackgroundExecutor;


public final class BarcodeScannerImpl implements OptionalModuleApi {
    private final BarcodeScannerTask task;

    public BarcodeScannerImpl(BarcodeScannerTask task) {
        this.task = task;
    }

    /** The codes in [image], read on the calling thread. */
    public Task<List<Barcode>> process(InputImage image) {
        task.pin();
        try {
            return Tasks.forResult(ResultCache.results.computeIfAbsent(image, task::scan));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        } finally {
            BackgroundExecutor.INSTANCE.execute(new DispatchTask(3, task, new TaskCompletionSource<Void>()));
        }
    }
}
