/*
 * Declares one empty class per view callback, covering drawing, layout, scrolling and listeners.
 * None carries a field, so each serves only as a type.
 */
package app.view.action

// The parameters of a view's events as ViewEventDelegate hands them on; no first-commit caller
// reads a member of them.

class ComputeScrollParam
class DispatchDrawParam
class OnAnimationEndParam
class OnAnimationStartParam
class OnAttachedToWindowParam
class OnConfigurationChangedParam
class OnDetachedFromWindowParam
class OnDrawParam
class OnFinishInflateParam
class OnFocusChangedParam
class OnLayoutParam
class OnMeasureParam
class OnNestedScrollParam
class OnScrollChangedParam
class OnSizeChangedParam
class ScrollByParam
class ScrollToParam
class SetClickListenerParam
class SetLongClickParam
class SetPaddingParam
class SetScrollListenerParam
