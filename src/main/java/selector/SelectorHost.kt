/*
 * Holds the text view that currently carries the selection, or null when none does.
 */
package selector

import com.valreria.evdanix.view.textview.impl.SelectorTextView

interface SelectorHost {
    var selectorView: SelectorTextView?
}
