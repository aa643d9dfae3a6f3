/*
 * Checks how view models are resolved in and out of composition. Inside composition,
 * composeViewModel uses the activity hosting the ComposeView as its store owner, so
 * ViewModelProvider(activity) returns the same instances, and a key selects a separate slot.
 * Outside composition, createViewModel uses the given factory only when the store has nothing
 * under the key; later calls with the same key get the stored instance even without a factory.
 */
package viewmodel.compose

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ComposeViewModelTest {
    /**
     * start defaults to 0 so the class can be built with no arguments, while the test factory
     * passes 7 to mark its own product.
     */
    class Counter(val start: Int = 0) : ViewModel()

    @Test
    fun aComposableGetsTheViewModelOfTheActivityItIsShownInAndAKeyGivesItsOwn() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var shown: Counter? = null
        var keyed: Counter? = null
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                shown = composeViewModel(Counter::class)
                keyed = composeViewModel(Counter::class, key = "second")
            }
        })
        /**
         * The first composition runs on the main looper; idling it runs setContent's body so shown
         * and keyed are assigned before the checks.
         */
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(ViewModelProvider(activity)[Counter::class.java], shown)
        assertNotSame(shown, keyed)
        /**
         * The "second" key reaches the same slot through the provider's keyed lookup.
         */
        assertSame(ViewModelProvider(activity)["second", Counter::class.java], keyed)
    }

    @Test
    fun outsideCompositionAGivenFactoryMakesTheViewModelAndTheStoreKeepsIt() {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return Counter(7) as T
            }
        }
        // The store is empty, so the factory makes Counter(7).
        val made = createViewModel(owner, Counter::class, null, factory, CreationExtras.Empty)
        assertEquals(7, made.start)
        // Same null key: the stored Counter(7) comes back although no factory is given.
        assertSame(made, createViewModel(owner, Counter::class, null, null, CreationExtras.Empty))
        // The key "other" has nothing stored and no factory, so the default creation is used,
        // giving start 0.
        assertEquals(0, createViewModel(owner, Counter::class, "other", null, CreationExtras.Empty).start)
    }
}
