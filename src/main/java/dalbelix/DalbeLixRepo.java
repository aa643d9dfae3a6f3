/*
 * Gives access to a list's view model, which receives the list's events through handleEvent.
 */
package dalbelix;

import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2;

/**
 * A minutes list as it shows: the view model that handles the list's events.
 */
public interface DalbeLixRepo {
    ListViewModel getViewModel();

    /** Handles the list's events (restore a record, upload a task again). */
    interface ListViewModel {
        void handleEvent(AldeNixListEvent2 event);
    }
}
