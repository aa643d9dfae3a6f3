package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated view binding: the root of the views it holds (the androidx type under this name). */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
    @Override
    @NonNull
    View getRoot();
}
