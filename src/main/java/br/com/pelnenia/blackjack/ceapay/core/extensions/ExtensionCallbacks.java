/*
 * Implements three unrelated callback interfaces on one class, storing two untyped objects and an
 * int. Each interface method casts first and second to the types it needs and forwards them with
 * number to a static helper. An instance is therefore usable only through the interface whose
 * casts match what was stored. Invoking another interface method throws ClassCastException unless
 * the stored values are null.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.cysario.appcea.domian.model.ColorViewModel;
import com.cysario.appcea.ui.adapter.FilterChildAdapterColor;
import com.cysario.appcea.ui.adapter.FilterExpandableListViewAdapter;
import com.otaliastudios.cameraview.BitmapCallback;

import java.io.File;

import kotlin.jvm.functions.Function1;

// Shared callback holder; which interface is used decides how first, number and second are interpreted.
public final class ExtensionCallbacks implements BitmapCallback, SynchronizationGuard.CriticalSection, FilterChildAdapterColor.OnSelectColorListener {
    public final Object first;
    public final int number;
    public final Object second;

    /**
     * General constructor taking the int first. It is used when first and second are a File and a
     * Function1, or an adapter and a ViewGroup.
     */
    public ExtensionCallbacks(int number, Object first, Object second) {
        this.first = first;
        this.number = number;
        this.second = second;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Requires first to be an Uploader and second a TransportContext, which the overload below
        // guarantees. Whatever Uploader.h returns is handed back to the caller of execute
        // unchanged.
        return Uploader.h((Uploader) this.first, (TransportContext) this.second, this.number);
    }

    @Override // com.otaliastudios.cameraview.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        // Forwards the stored File, int and Function1 together with the captured bitmap to the
        // save helper. The helper receives the bitmap as its last argument.
        GeneralExtensionsKt.saveBitmapToFile$lambda$11((File) this.first, this.number, (Function1) this.second, bitmap);
    }

    @Override // com.cysario.appcea.ui.adapter.FilterChildAdapterColor.OnSelectColorListener
    public final void onSelectColor(ColorViewModel it) {
        // Requires first to be a FilterExpandableListViewAdapter and second a ViewGroup. The
        // selected colour is passed last.
        FilterExpandableListViewAdapter.onColorSelected((FilterExpandableListViewAdapter) this.first, this.number, (ViewGroup) this.second, it);
    }

    /**
     * Typed overload for the CriticalSection role: it fills the same three fields as the general
     * constructor, with the int given last.
     */
    public ExtensionCallbacks(Uploader uploader, TransportContext transportContext, int number) {
        this.first = uploader;
        this.second = transportContext;
        this.number = number;
    }
}
