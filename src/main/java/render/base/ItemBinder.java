/*
 * Base binder that turns values of one type into an item holder attached to a RecyclerView row.
 * onCreateViewHolder inflates the row through createItemView, which prefers a PreloadViewHost view
 * factory. bindViewHolder then builds the item holder once per row holder, by reflection on the
 * second type argument, and binds the value into it. The value and holder classes are read from
 * the subclass's generic superclass, so a subclass must extend ItemBinder with concrete type
 * arguments. Clicks reach the registered ItemListener through notifyClick and notifyLongClick.
 */
package render.base;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

import app.viewpool.PreloadViewHost;
import view.ApiProxy;

public abstract class ItemBinder<Value, VH extends ItemViewHolder> {
    protected ItemListener<Value> listener;
    private Class<?> valueClass;
    /**
     * Cached no-argument constructor of the holder class, looked up once and made accessible.
     */
    private Constructor<VH> viewHolderConstructor;

    private Constructor<VH> getViewHolderConstructor() throws NoSuchMethodException {
        if (this.viewHolderConstructor == null) {
            Constructor<VH> declaredConstructor = getViewHolderClass().getDeclaredConstructor();
            this.viewHolderConstructor = declaredConstructor;
            declaredConstructor.setAccessible(true);
        }
        return this.viewHolderConstructor;
    }

    public void bindViewHolder(BinderViewHolder binderViewHolder, Value value) {
        // Uses the binder stored on the row holder, which may differ from this one after
        // setBinder.
        ItemBinder itemBinder = binderViewHolder.binder;
        // The item holder is built and attached only on the first bind; later binds reuse it.
        if (binderViewHolder.item == null) {
            ItemViewHolder createViewHolder = itemBinder.createViewHolder();
            binderViewHolder.item = createViewHolder;
            createViewHolder.setViewHolder(binderViewHolder);
            binderViewHolder.item.attach(binderViewHolder.itemView);
        }
        itemBinder.bindItem(binderViewHolder.item, value);
    }

    protected View createItemView(ViewGroup viewGroup) {
        // A layout id of zero or less yields a null view.
        if (getLayoutResId() <= 0) {
            return null;
        }
        if (viewGroup.getContext() instanceof PreloadViewHost) {
            return ((PreloadViewHost) viewGroup.getContext()).getViewFactory().createView(viewGroup.getContext(), getLayoutResId(), viewGroup, true);
        }
        // A MutableContextWrapper is unwrapped one level to find the host, but the factory still
        // receives the wrapper as its context.
        if (viewGroup.getContext() instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) viewGroup.getContext()).getBaseContext();
            if (baseContext instanceof PreloadViewHost) {
                return ((PreloadViewHost) baseContext).getViewFactory().createView(viewGroup.getContext(), getLayoutResId(), viewGroup, true);
            }
        }
        return ApiProxy.inflateView(LayoutInflater.from(viewGroup.getContext()), getLayoutResId(), viewGroup, false);
    }

    public ItemBinder setListener(ItemListener<Value> itemListener) {
        this.listener = itemListener;
        return this;
    }

    public BinderViewHolder onCreateViewHolder(ItemBinder itemBinder, ViewGroup viewGroup) {
        return new BinderViewHolder(itemBinder.createItemView(viewGroup), itemBinder);
    }

    final Class<?> getValueClass() {
        if (this.valueClass == null) {
            this.valueClass = resolveValueClass();
        }
        return this.valueClass;
    }

    /* Reads the value type from the first type argument of the concrete subclass. */
    protected Class<?> resolveValueClass() {
        return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public void onViewRecycled(VH vh) {
    }

    public int getItemViewType() {
        // Uses the class hash as the view type, so every instance of one subclass shares a type.
        return getClass().hashCode();
    }

    public abstract int getLayoutResId();

    protected void notifyClick(VH vh, Value value) {
        ItemListener<Value> itemListener = this.listener;
        if (itemListener != null) {
            itemListener.onItemClick(this, vh, value);
        }
    }

    protected boolean notifyLongClick(VH vh, Value value) {
        ItemListener<Value> itemListener = this.listener;
        if (itemListener != null) {
            return itemListener.onItemLongClick(this, vh, value);
        }
        return false;
    }

    protected VH createViewHolder() {
        try {
            return getViewHolderConstructor().newInstance();
        } catch (Exception e) {
            // Any reflection failure, such as a missing no-argument constructor, becomes an
            // IllegalStateException that keeps only the message.
            throw new IllegalStateException(e.getMessage());
        }
    }

    protected void onViewAttached(VH vh) {
    }

    protected void onViewDetached(VH vh) {
    }

    /* Reads the view holder type from the second type argument of the concrete subclass. */
    protected Class<VH> getViewHolderClass() {
        return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    protected abstract void bindItem(VH vh, Value value);
}
