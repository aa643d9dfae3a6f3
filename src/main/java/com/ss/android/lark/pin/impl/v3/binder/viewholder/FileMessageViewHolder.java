/*
 * Wraps a FileView in a full-width root frame so a pin row can show a file or folder card.
 * Factory2.create builds the pair in code, and the holder keeps the FileView in a public field for
 * binding.
 */
package com.ss.android.lark.pin.impl.v3.binder.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obralix.lark.platform.component.widget_biz_fileview.FileView;

/** A pin row holding a file or folder message's card. */
public class FileMessageViewHolder extends RecyclerView.ViewHolder {

    public final FileView mFileView;

    public FileMessageViewHolder(FrameLayout root, FileView fileView) {
        super(root);
        this.mFileView = fileView;
    }

    public static class Factory2 {
        public static FileMessageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FileView fileView = new FileView(parent.getContext());
            // The FileView fills the row's width and takes the height it needs, like the root
            // itself.
            root.addView(fileView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FileMessageViewHolder(root, fileView);
        }
    }
}
