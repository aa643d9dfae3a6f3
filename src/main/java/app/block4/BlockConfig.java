/*
 * An immutable mount description built through its Builder: set what is needed, then call build.
 * Build copies the provider list, so later builder changes do not reach the config. Unset
 * references stay null, showLoading stays false, and the launch type stays ENTITY.
 */
package app.block4;

import android.view.View;

import com.norriren.component.blockit.BlockEventCallback;
import com.norriren.component.blockit.core.BlockMountParams;
import com.norriren.component.blockit.data.BlockLaunchType;

import datasource.BlockDataProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** How a block is mounted: its data, slot view, container bundle, status listener and launch. */
public final class BlockConfig {
    /**
     * A read-only copy of the providers in the order they were added; duplicates are kept.
     */
    public final List<BlockDataProvider<?>> blockInfos;
    public final View slotView;
    public final boolean showLoading;
    public final BlockMountParams containerBundle;
    public final BlockEventCallback statusListener;
    public final String id;
    public final String url;
    public final BlockLaunchType launchType;

    private BlockConfig(Builder builder) {
        // The copy is wrapped as unmodifiable, so neither the builder nor a reader can change this
        // list.
        blockInfos = Collections.unmodifiableList(new ArrayList<>(builder.blockInfos));
        slotView = builder.slotView;
        showLoading = builder.showLoading;
        containerBundle = builder.containerBundle;
        statusListener = builder.statusListener;
        id = builder.id;
        url = builder.url;
        launchType = builder.launchType;
    }

    public static final class Builder {
        /**
         * Appended to in call order; adding the same provider twice keeps both.
         */
        private final List<BlockDataProvider<?>> blockInfos = new ArrayList<>();
        private View slotView;
        private boolean showLoading;
        private BlockMountParams containerBundle;
        private BlockEventCallback statusListener;
        private String id;
        private String url;
        /**
         * Entity launch unless setLaunchType sets another value; null is accepted as it is.
         */
        private BlockLaunchType launchType = BlockLaunchType.ENTITY;

        public Builder addBlockInfo(BlockDataProvider<?> provider) {
            blockInfos.add(provider);
            return this;
        }

        public Builder setSlotView(View slotView) {
            this.slotView = slotView;
            return this;
        }

        public Builder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public Builder setContainerBundle(BlockMountParams containerBundle) {
            this.containerBundle = containerBundle;
            return this;
        }

        public Builder setStatusListener(BlockEventCallback statusListener) {
            this.statusListener = statusListener;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setLaunchType(BlockLaunchType launchType) {
            this.launchType = launchType;
            return this;
        }

        /**
         * Each build gives a new config from the builder's current state. The builder stays
         * usable, so two builds share the views and callbacks that were set.
         */
        public BlockConfig build() {
            return new BlockConfig(this);
        }
    }
}
