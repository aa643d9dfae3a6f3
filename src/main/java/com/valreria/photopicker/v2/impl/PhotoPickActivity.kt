/*
 * Shows the album gallery full screen and answers with what its grid picked. Fragment hooks reach
 * nested fragments too, so each grid's send button reads the selection of the gallery holding it.
 * When the activity-scoped picker state reports a hidden sheet, the screen finishes with no
 * result, which reads as a cancel. The gallery is added only on a first start, because a recreated
 * activity gets it back from saved state.
 */
package com.valreria.photopicker.v2.impl

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import album.AlbumHelper
import album.AlbumMultiSelectItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import com.valreria.photopicker.v2.impl.viewmodel.MediaPickerViewModel
import com.valreria.platform.model.album.AlbumSelectItem

/**
 * The album's pick page ([InnerPhotoPickerService.getPhotoPickActivityClass]): the gallery
 * ([MediaGalleryFragment]) with its media grid ([MediaSelectorFragment]). The grid's send answers
 * the picks, the first under [AlbumHelper.EXTRA_SELECT_ITEM] and all under
 * [AlbumHelper.EXTRA_MULTI_SELECT_ITEM]; its close is a cancel.
 */
class PhotoPickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Set each time a grid's view is made, so a recreated view gets the listener
                // again; the grid's parent fragment is the gallery, whose view-model owns the
                // selection.
                if (f is MediaSelectorFragment) f.binding?.mediaListConfirm?.setOnClickListener { answer(f.requireParentFragment()) }
            }
        }, true)
        ViewModelProvider(this)[MediaPickerViewModel::class.java].bottomSheetOnStateChanged.observe(this) {
            if (it == BottomSheetBehavior.STATE_HIDDEN) finish()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MediaGalleryFragment()).commit()
        }
    }

    private fun answer(gallery: Fragment) {
        // Picks come out in the order they were selected, so the first one sent is the earliest
        // pick.
        val picked = ViewModelProvider(gallery)[MediaGalleryLiveDataViewModel::class.java].selectionManager
            .selectedItemsLiveData().value.orEmpty()
            .map { AlbumSelectItem(it.item.index.toString(), it.item.media.mimeType.ifEmpty { contentResolver.getType(it.item.index) }) }
        // With nothing picked, the press does nothing and the screen stays open.
        if (picked.isEmpty()) return
        setResult(RESULT_OK, Intent()
            .putExtra(AlbumHelper.EXTRA_SELECT_ITEM, picked.first())
            .putExtra(AlbumHelper.EXTRA_MULTI_SELECT_ITEM, AlbumMultiSelectItem(picked)))
        finish()
    }
}
