package com.valreria.evdanix.view.actionbar.edit;

import androidx.annotation.Nullable;

/**
 * The creation a photo template was made from: its type (5, 7, 9, 11: kinds made from a
 * reference image), its name and how it was published.
 */
public class PhotoTemplateCreation {
    private final int type;
    @Nullable
    private final String name;
    @Nullable
    private final PublishExtra publishExtra;

    public PhotoTemplateCreation(int type, @Nullable String name, @Nullable PublishExtra publishExtra) {
        this.type = type;
        this.name = name;
        this.publishExtra = publishExtra;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public PublishExtra getPublishExtra() {
        return publishExtra;
    }

    /** How a creation was published: whether its reference image was made public (null: not said). */
    public static class PublishExtra {
        @Nullable
        private final Boolean publicRefImage;

        public PublishExtra(@Nullable Boolean publicRefImage) {
            this.publicRefImage = publicRefImage;
        }

        @Nullable
        public Boolean getPublicRefImage() {
            return publicRefImage;
        }
    }
}
