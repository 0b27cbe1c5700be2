package com.pridero.android.trackmatch

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.persistence.bo.PointTracking

class TrackMatchMomentumFragment : InjectableFragment() {

    internal val viewModel: TrackMatchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrackMatchViewModel::class.java)
    }
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(requireContext()) }
    private val trackingViewMap = hashMapOf<String, MomentumGraphView>()
    /**
     * Top and bottom spacing are both read from the same dimension, so they are always equal.
     */
    internal val momentumGraphSpaceTop: Int by lazy {
        resources.getDimension(R.dimen.momentum_graph_space_top_bottom_height).toInt()
    }
    internal val momentumGraphSpaceBottom: Int by lazy {
        resources.getDimension(R.dimen.momentum_graph_space_top_bottom_height).toInt()
    }
    /**
     * The array holds the label text size in pixels, then the first and second margins from the
     * typed array. Missing entries fall back to 0.
     */
    private val setLabelMargin: Array<Int> by lazy {
        resources.obtainTypedArray(R.array.momentum_graph_set_label_margin).use { typedArr ->
            val size = resources.getDimensionPixelSize(R.dimen.momentum_graph_label_text_size)
            arrayOf(
                size,
                typedArr.getDimension(0, 0F).toInt(),
                typedArr.getDimension(1, 0F).toInt()
            )
        }
    }
    private val jumpScoreLabelMargin: Array<Int> by lazy {
        val margin = resources.getDimension(R.dimen.momentum_graph_set_label_jump_score_label_margin)
            .toInt()
        arrayOf(margin, margin)
    }
    private val jumpScoreGuidelineWidthHeight: Array<Int> by lazy {
        val margin = resources.getDimension(R.dimen.momentum_graph_set_label_jump_score_ghost_width)
            .toInt()
        arrayOf(margin, margin)
    }
    private val gameGuidelineWidthHeight: Array<Int> by lazy {
        val margin = resources.getDimension(R.dimen.momentum_graph_position_guildeline_width)
            .toInt()
        arrayOf(margin, margin)
    }
    private val pointWidthHeight: Array<Int> by lazy {
        arrayOf(resources.getDimension(R.dimen.momentum_grpah_point_size).toInt(),
                resources.getDimension(R.dimen.momentum_grpah_point_size).toInt())
    }
    private val pointNotePadding: Int by lazy {
        resources.getDimension(R.dimen.momentum_graph_point_note_padding).toInt()
    }
    private val pointNoteWidthHeight: Array<Int> by lazy {
        arrayOf(resources.getDimension(R.dimen.momentum_graph_point_note_width).toInt(),
                resources.getDimension(R.dimen.momentum_graph_point_note_height).toInt())
    }
    private val pointNoteMargin: Array<Int> by lazy {
        arrayOf(resources.getDimension(R.dimen.momentum_graph_point_note_margin_width).toInt(),
                resources.getDimension(R.dimen.momentum_graph_point_note_margin_height).toInt())
    }
    /**
     * A click reads the PointTracking stored under R.id.tag on the clicked view. A view with no
     * such tag, or with a tag of another type, is ignored.
     */
    private val pointNotClickListener = View.OnClickListener {
        viewModel.viewState.value.peekContent().let { viewState ->
            (it.getTag(R.id.tag) as? PointTracking)?.run {
                viewState.clickedPoint.value = Event(this)
            }
        }
    }

    // Reuses the note view cached for the uuid, or inflates a new one, and tags it with the point.
    private fun getPointNoteView(uuid: String, point: PointTracking): MomentumGraphView {
        // Views are cached by uuid for the fragment's lifetime, so each uuid gets one inflated
        // note view and later calls reuse it instead of inflating another.
        return trackingViewMap.getOrPut(uuid) {
            // The container is passed only so the layout's root params are resolved. attachToRoot
            // is false, and the caller adds the view through the params stored in
            // MomentumGraphView.
            inflater.inflate(R.layout.layout_momentum_graph_point_note,
                view!!.findViewById<ConstraintLayout>(R.id.momentum_graph_container_vertical),
                false).apply {
                    setOnClickListener(pointNotClickListener)
                    setPadding(pointNotePadding, pointNotePadding,
                            pointNotePadding, pointNotePadding)
            }.run {
                MomentumGraphView(
                    this,
                    ConstraintLayout.LayoutParams(
                        pointNoteWidthHeight[0], pointNoteWidthHeight[1]),
                    uuid
                )
            }
        }.apply { 
            // The tag is set on every call, not only when the view is first inflated, so a cached
            // note view always points at the latest PointTracking passed for its uuid.
            view.setTag(R.id.tag, point)
        }
    }

    data class MomentumGraphView(
        val view: View, 
        val params: ConstraintLayout.LayoutParams, 
        val uuid: String, 
        val isWon: Boolean = true) {
        
        init {
            // Every wrapped view gets a fresh generated id, so constraints can refer to it even
            // when the same layout is inflated many times.
            view.id = View.generateViewId()
            measure()
        }

        fun measure() {
            // Measuring with both specs UNSPECIFIED gives the view's natural size, which is
            // available before layout runs.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    companion object {
        fun newInstance() = TrackMatchMomentumFragment()
    }
}
