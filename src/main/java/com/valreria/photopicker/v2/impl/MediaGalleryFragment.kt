/*
 * Sets up the album gallery page in onViewCreated. It creates a gallery view model scoped to this
 * fragment and a picker view model scoped to the activity. It then adds the media grid as a child
 * fragment once. It also creates an InjectInputCoordinator that selects URIs in the gallery
 * through a callback. In inject-input mode the coordinator also builds the input and keeps
 * selection in sync. Bottom sheet state changes always reach the coordinator. The coordinator
 * lives exactly as long as the view.
 */
package com.valreria.photopicker.v2.impl

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.photopicker.grid.GridItem
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryUiConfig
import com.valreria.photopicker.v2.impl.viewmodel.MediaPickerViewModel
import photopicker.databinding.GalleryBinding
import photopicker.inject.InjectInputCoordinator

/**
 * The album's gallery page: the media grid ([MediaSelectorFragment]) and, in inject-input mode,
 * the message input under it, kept in step with the grid's selection by [InjectInputCoordinator].
 */
class MediaGalleryFragment : Fragment() {
    /**
     * Null before onViewCreated and after onDestroyView.
     */
    var coordinator: InjectInputCoordinator? = null
        private set

    /**
     * The layout is inflated without attaching it to the container; the fragment manager adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GalleryBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = GalleryBinding.bind(view)
        // Scoped to this fragment, so the child MediaSelectorFragment, which asks its parent
        // fragment, gets this same instance.
        val gallery = ViewModelProvider(this)[MediaGalleryLiveDataViewModel::class.java]
        // uiConfig must be set from the arguments before isInjectInputMode is read from it.
        gallery.uiConfig = MediaGalleryUiConfig(arguments)
        gallery.isInjectInputMode = gallery.uiConfig.isInjectInputMode()
        // Media loads again each time the view is created.
        gallery.loadMedia(requireContext())
        // Scoped to the activity, so it is shared with the grid's close button and the picker's
        // bottom sheet.
        val picker = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        // After recreation the fragment manager has already restored the child; checking first
        // avoids stacking a second grid.
        if (childFragmentManager.findFragmentById(binding.mediaSelectContainer.id) == null) {
            childFragmentManager.beginTransaction().add(binding.mediaSelectContainer.id, MediaSelectorFragment()).commit()
        }
        // The callback parses each URI string into a GridItem and selects it in the gallery's
        // selection. The suggested action provider is null when the argument is absent.
        val coordinator = InjectInputCoordinator(this, binding, picker, gallery, arguments?.getString(ARG_SUGGESTED_ACTION_PROVIDER)) { uris ->
            uris.forEach { gallery.selectionManager.select(GridItem(Uri.parse(it))) }
        }
        this.coordinator = coordinator
        // Outside inject-input mode, no input is set up and selection is not synced, but the
        // coordinator still receives sheet state changes.
        if (gallery.isInjectInputMode) {
            coordinator.setupInjectInput()
            // Bound to the view's lifecycle, so the sync stops when the view is destroyed.
            coordinator.bindSelectionSync(viewLifecycleOwner)
        }
        // Observed for the view's lifetime, whichever mode is active.
        picker.bottomSheetOnStateChanged.observe(viewLifecycleOwner) { coordinator.onSheetStateChanged(it) }
    }

    override fun onDestroyView() {
        // The coordinator is torn down before super, while the views it was given still exist.
        coordinator?.onDestroyView()
        coordinator = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key for the string that is passed to the coordinator.
         */
        const val ARG_SUGGESTED_ACTION_PROVIDER = "suggested_action_provider"

        /** The gallery with the message input under the grid (of the conversation in BotTrackParams). */
        @JvmStatic
        fun newInjectInput(): MediaGalleryFragment = MediaGalleryFragment().apply {
            // Only the inject-input flag is set; no provider argument is given, so the coordinator
            // receives null.
            arguments = Bundle().apply { putBoolean("inject_input_mode", true) }
        }
    }
}
