package dagger.hilt.android.dwarf.internal.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for the view-model factory helper of the maker's Hilt fork ("dwarf"), which no
 * registry serves: a fragment's view models come from the fragment's own default factory (the
 * component's extra view-model bindings are not generated here).
 */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate, Object component) {
        return delegate;
    }
}
