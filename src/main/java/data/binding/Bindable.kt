package data.binding

/** A view that shows data of type [T] (null: none yet), raising its actions to a listener. */
interface Bindable<T> {
    fun bindData(data: T?, listener: ActionListener?)
}
