package m2;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding: the root view of the layout that it binds. The same contract as ViewBinding,
 * under the name that the generated bindings of ui.binding implement.
 */
public interface a_2 extends ViewBinding {
}
