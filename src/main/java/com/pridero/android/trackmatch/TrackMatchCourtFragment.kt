/*
 * Draws a tennis court for match tracking and, in scatter mode, fills each court area with a count
 * of tracked shots that pass the user's filters. A court style is worked out from the tracking
 * mode, whether the player serves the current point and the court side; createCourt inflates the
 * matching layout and tags each area view with its CourtAreaType. In tracking mode, tapping an
 * area writes its type into the shared TrackMatchViewModel. Observers on that view model then hide
 * the other areas and move the net and court-side labels. In scatter mode, the filter list kept in
 * the view model drives getFilteredData, whose rows getCourtAreaStats counts per area before
 * createCourt writes the counts into the views. Values set on the same view model from elsewhere
 * reach this fragment only through the observers registered in setupObservers.
 */
package com.pridero.android.trackmatch

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.calculateWidth
import com.pridero.android.extension.observeOnce
import com.pridero.android.extension.obtainSharedViewModel
import com.pridero.android.extension.screenWidth
import com.pridero.android.persistence.bo.CourtAreaStats
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.CourtStyle
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.ScatterData
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.support.Filter
import com.pridero.android.support.FilterAnalysisDialogFragment
import com.pridero.android.support.FilterOption
import com.pridero.android.util.SettingsUtils
import kotlinx.android.synthetic.main.fragment_track_match_court.*
import kotlinx.android.synthetic.main.fragment_track_match_court.view.*

class TrackMatchCourtFragment : InjectableFragment() {

    override val viewResourceId = R.layout.fragment_track_match_court
    override val titleResId = R.string.title_match_tracking
    override val name: String = "TrackMatchCourtFragment"

    // Shared with the other users of TrackMatchViewModel, so match, selected side, selected area
    // and filters are common state rather than owned by this fragment.
    private val viewModel by lazy { obtainSharedViewModel(TrackMatchViewModel::class.java) }

    // Chooses between the two behaviours: true shows filtered statistics and ignores taps, false
    // lets the user pick an area for the point being tracked.
    private var isScatter: Boolean = false
    // The style of the court now inflated. Comparing a new style against it lets later calls skip
    // rebuilding the layout when nothing changed.
    private var courtStyle: CourtStyle = CourtStyle.NONE
    // TextViews of the current court, each tagged with its CourtAreaType. The list is rebuilt by
    // every createCourt and drives the show and hide logic.
    private var courtAreas: List<TextView> = emptyList()
    // Last per-area counts from setWithFilters. createCourt reads them to fill area text in
    // scatter mode.
    private var areaStats: List<CourtAreaStats>? = null

    // Shared by every area view. A tap counts only once per point: while an area is already
    // selected, or in scatter mode, taps are dropped. Clearing the selection (updateWithMatch or
    // updateWithCourtAreaStats) makes areas tappable again.
    private val onCourtAreaClickListener = View.OnClickListener { view ->
        val selectedCourtArea = viewModel.selectedCourtAreaType.value
        if (isScatter || selectedCourtArea != null) {
            return@OnClickListener
        }
        // The tag set in createCourt holds the CourtAreaType, so this triggers the
        // selectedCourtAreaType observer, which hides every other area.
        viewModel.selectedCourtAreaType.value = view.getTag(R.id.type) as? CourtAreaType
    }

    companion object {
        fun newInstance(isScatter: Boolean): TrackMatchCourtFragment {
            val fragment = TrackMatchCourtFragment()
            // The mode is stored on the instance field and not in the fragment arguments.
            fragment.isScatter = isScatter
            return fragment
        }
    }

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        setupObservers()
        setupListeners()
    }

    // The one-shot observer builds the first court. The ongoing observer then reacts to every
    // match change: it rebuilds statistics in scatter mode and moves to the right serve or return
    // layout in tracking mode.
    private fun setupObservers() {
        viewModel.match.observeOnce(Observer { match ->
            match?.let { this.initWithMatch(it) }
        }, this)
        viewModel.match.observe(this, Observer { match ->
            if (isScatter) {
                setWithFilters()
            } else {
                match?.let { this.updateWithMatch(it) }
            }
        })
        // CourtSide.None is ignored. Any real side re-shows the areas and side labels and clears
        // the hide flag, which undoes what the hideCourtAreas observer did.
        viewModel.selectedCourtSide.observe(this, Observer { selectedCourtSide ->
            if (selectedCourtSide != CourtSide.None) {
                courtAreas.forEach { it.visibility = View.VISIBLE }
                view?.court_side_ad?.visibility = View.VISIBLE
                view?.court_side_deuce?.visibility = View.VISIBLE
                viewModel.hideCourtAreas.value = false
                viewModel.match.value?.let { match ->
                    if (!isScatter) {
                        // Only the serving layouts depend on the side. When the player serves
                        // outside rally-details mode, the user's side choice rebuilds the court as
                        // SERVING_RIGHT for AD and SERVING_LEFT otherwise.
                        if (match.isServingCurrentPoint() && match.trackingMode.title != TrackingModes.RALLY_DETAILS.title) {
                            updateWithMatch(match, selectedCourtSide)
                        }
                        adjustCourtSide(match, viewModel.selectedCourtAreaType.value)
                    }
                }

            }
        })
        // The flag is set back to false right after acting, so it works as a one-time hide
        // request. A later true value hides the areas again.
        viewModel.hideCourtAreas.observe(this, Observer { isHideCourtArea ->
            if (isHideCourtArea) {
                courtAreas.forEach { it.visibility = View.INVISIBLE }
                viewModel.hideCourtAreas.value = false
                view?.court_side_ad?.visibility = View.INVISIBLE
                view?.court_side_deuce?.visibility = View.INVISIBLE
            }
        })
        // Each change of the chosen area re-places the net and side labels, then shows either all
        // areas (null) or only those of the chosen type.
        viewModel.selectedCourtAreaType.observe(this, Observer { selectedCourtAreaType ->
            viewModel.match.value?.let { match ->
                adjustCourtSide(match, selectedCourtAreaType)
                adjustCourtWithSelectedCourtArea(selectedCourtAreaType)
            }
        })
        // Any new filter list recomputes the statistics and rebuilds the court. In tracking mode,
        // setWithFilters also runs here whenever filters are set.
        viewModel.courtFilters.observe(this, Observer {
            setWithFilters()
        })
    }

    private fun setupListeners() {
        match_filter_action_container.setOnClickListener { openFilters() }
    }

    //CourtStyle Management
    private fun initWithMatch(match: MatchTracking) {
        // Seeds courtStyle from the match so that the first createCourt or setWithFilters has a
        // style to work from.
        courtStyle = decideCourtStyle(match)
        if (isScatter) {
            // Filters already held by the shared view model are kept. Default filters are built
            // only the first time.
            if (viewModel.courtFilters.value == null) {
                viewModel.courtFilters.value = createFilters(match)
            }

            // The filter entry point is shown only once the match is no longer being tracked. The
            // shadow copies the container's visibility.
            if (match.data.state != State.TRACKING) {
                match_filter_action_container.visibility = View.VISIBLE
                match_filter_shadow.visibility = match_filter_action_container.visibility
            }

            setWithFilters()
        } else {
            createCourt()
        }

        // Runs after the court is built, because adjustCourtSide and
        // adjustCourtWithSelectedCourtArea look up views inside the inflated layout.
        adjustCourtSide(match, viewModel.selectedCourtAreaType.value)
        adjustCourtWithSelectedCourtArea(viewModel.selectedCourtAreaType.value)
    }

    // A given side forces a serving layout: AD gives SERVING_RIGHT, DEUCE gives SERVING_LEFT.
    // Without a side, the style comes from the match, unless the deciding-point rule below keeps
    // the current one.
    private fun updateWithMatch(match: MatchTracking, selectedCourtSide: CourtSide = CourtSide.None) {
        val style = if (selectedCourtSide != CourtSide.None) {
            if (selectedCourtSide == CourtSide.AD) CourtStyle.SERVING_RIGHT else CourtStyle.SERVING_LEFT
        } else {
            //Keep current style on a deciding point once its first serve is tracked
            if (match.getCurrentSet()?.currentGame?.data?.currentPointFirstServeId != null && match.canChangeCourtSideIfForDecidingPoint()) courtStyle else decideCourtStyle(match)
        }

        // The layout is rebuilt only when the style really changes, so repeated match updates on
        // one side keep the same views.
        if (style != courtStyle) {
            courtStyle = style
            createCourt()
        }
        // Each update starts the next point with no area chosen. The observer then shows all
        // areas, and the click listener accepts taps again.
        viewModel.selectedCourtAreaType.value = null
    }

    // Scatter-mode counterpart of updateWithMatch. It always rebuilds, even with an unchanged
    // style, because the counts shown in the views may differ.
    private fun updateWithCourtAreaStats(courtStyle: CourtStyle, data: List<CourtAreaStats>) {
        this.courtStyle = courtStyle
        areaStats = data
        createCourt()
        viewModel.selectedCourtAreaType.value = null
    }

    // Example: SERVER_AND_RETURN, the player serves, the current side is AD, so the result is
    // SERVING_RIGHT. Not serving gives RETURNING. Any mode other than the two named ones gives
    // NONE, and no court is drawn.
    private fun decideCourtStyle(match: MatchTracking): CourtStyle {
        return if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title) {
            CourtStyle.RALLY
        } else if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title) {
            if (!match.isServingCurrentPoint()) CourtStyle.RETURNING else if (match.getCurrentCourtSide() == CourtSide.AD) CourtStyle.SERVING_RIGHT else CourtStyle.SERVING_LEFT
        } else {
            CourtStyle.NONE
        }
    }

    private fun createCourt() {
        // Old views go first, so a NONE style leaves the container empty.
        content.removeAllViews()

        val layout = when (courtStyle) {
            CourtStyle.SERVING_LEFT -> R.layout.layout_court_serve_left
            CourtStyle.SERVING_RIGHT -> R.layout.layout_court_serve_right
            CourtStyle.RETURNING -> R.layout.layout_court_return
            CourtStyle.RALLY -> R.layout.layout_court_rally
            else -> {
                return
            }
        }

        context?.let {
            val courtView = LayoutInflater.from(it).inflate(layout, content, false)

            // Each pair ties a view id in the inflated layout to the area type it stands for.
            // Several ids can share a type, as the neutral zones do. The serve lists differ only
            // in their wide-out view, court_wide_left versus court_wide_right.
            val layoutResIds = when (courtStyle) {
                CourtStyle.SERVING_LEFT -> listOf(
                    R.id.court_wide_left to CourtAreaType.SERVE_OUT_WIDE,
                    R.id.court_long_inside_wide to CourtAreaType.SERVE_OUT_LONG_WIDE,
                    R.id.court_long_inside_middle to CourtAreaType.SERVE_OUT_LONG_MIDDLE,
                    R.id.court_long_inside_t to CourtAreaType.SERVE_OUT_LONG_T,
                    R.id.court_serve_out to CourtAreaType.SERVE_OUT_T,
                    R.id.court_net_wide to CourtAreaType.SERVE_NET_WIDE,
                    R.id.court_net_middle to CourtAreaType.SERVE_NET_MIDDLE,
                    R.id.court_net_t to CourtAreaType.SERVE_NET_T,
                    R.id.court_serve_in_left to CourtAreaType.SERVE_IN_SIDE,
                    R.id.court_serve_in_middle to CourtAreaType.SERVE_IN_DEEP,
                    R.id.court_serve_in_right to CourtAreaType.SERVE_IN_T,
                    R.id.court_serve_in_t_1 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_2 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_3 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_4 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_5 to CourtAreaType.SERVE_IN_NEUTRAL
                )
                CourtStyle.SERVING_RIGHT -> listOf(
                    R.id.court_wide_right to CourtAreaType.SERVE_OUT_WIDE,
                    R.id.court_long_inside_wide to CourtAreaType.SERVE_OUT_LONG_WIDE,
                    R.id.court_long_inside_middle to CourtAreaType.SERVE_OUT_LONG_MIDDLE,
                    R.id.court_long_inside_t to CourtAreaType.SERVE_OUT_LONG_T,
                    R.id.court_serve_out to CourtAreaType.SERVE_OUT_T,
                    R.id.court_net_wide to CourtAreaType.SERVE_NET_WIDE,
                    R.id.court_net_middle to CourtAreaType.SERVE_NET_MIDDLE,
                    R.id.court_net_t to CourtAreaType.SERVE_NET_T,
                    R.id.court_serve_in_left to CourtAreaType.SERVE_IN_SIDE,
                    R.id.court_serve_in_middle to CourtAreaType.SERVE_IN_DEEP,
                    R.id.court_serve_in_right to CourtAreaType.SERVE_IN_T,
                    R.id.court_serve_in_t_1 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_2 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_3 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_4 to CourtAreaType.SERVE_IN_NEUTRAL,
                    R.id.court_serve_in_t_5 to CourtAreaType.SERVE_IN_NEUTRAL
                )
                CourtStyle.RETURNING -> listOf(
                    R.id.court_wide_left to CourtAreaType.RETURN_OUT_WIDE_LEFT,
                    R.id.court_long_outside_left to CourtAreaType.RETURN_OUT_LONG_LEFT,
                    R.id.court_long_outside_right to CourtAreaType.RETURN_OUT_LONG_RIGHT,
                    R.id.court_wide_right to CourtAreaType.RETURN_OUT_WIDE_RIGHT,
                    R.id.court_net_left to CourtAreaType.RETURN_NET_LEFT,
                    R.id.court_net_right to CourtAreaType.RETURN_NET_RIGHT,
                    R.id.court_long_inside_left to CourtAreaType.RETURN_IN_DEEP_LEFT,
                    R.id.court_long_inside_right to CourtAreaType.RETURN_IN_DEEP_RIGHT,
                    R.id.court_in_near_left to CourtAreaType.RETURN_SHORT_LEFT,
                    R.id.court_in_near_right to CourtAreaType.RETURN_SHORT_RIGHT,
                    R.id.court_in_left to CourtAreaType.RETURN_IN_SIDE_LEFT,
                    R.id.court_in_right to CourtAreaType.RETURN_IN_SIDE_RIGHT,
                    R.id.court_in_middle_1 to CourtAreaType.RETURN_NEUTRAL,
                    R.id.court_in_middle_2 to CourtAreaType.RETURN_NEUTRAL,
                    R.id.court_in_middle_3 to CourtAreaType.RETURN_NEUTRAL,
                    R.id.court_in_middle_4 to CourtAreaType.RETURN_NEUTRAL
                )
                CourtStyle.RALLY -> listOf(
                    R.id.court_wide_left_top to CourtAreaType.RALLY_OUT_WIDE_LEFT_TOP,
                    R.id.court_wide_left_middle to CourtAreaType.RALLY_OUT_WIDE_LEFT_MIDDLE,
                    R.id.court_wide_left_bottom to CourtAreaType.RALLY_OUT_WIDE_LEFT_BOTTOM,
                    R.id.court_long_outside_left to CourtAreaType.RALLY_OUT_LONG_LEFT,
                    R.id.court_long_outside_middle to CourtAreaType.RALLY_OUT_LONG_MIDDLE,
                    R.id.court_long_outside_right to CourtAreaType.RALLY_OUT_LONG_RIGHT,
                    R.id.court_wide_right_top to CourtAreaType.RALLY_OUT_WIDE_RIGHT_TOP,
                    R.id.court_wide_right_middle to CourtAreaType.RALLY_OUT_WIDE_RIGHT_MIDDLE,
                    R.id.court_wide_right_bottom to CourtAreaType.RALLY_OUT_WIDE_RIGHT_BOTTOM,
                    R.id.court_net_left to CourtAreaType.RALLY_NET_LEFT,
                    R.id.court_net_right to CourtAreaType.RALLY_NET_RIGHT,
                    R.id.court_long_inside_top_left to CourtAreaType.RALLY_IN_DEEP_LEFT,
                    R.id.court_long_inside_top_middle to CourtAreaType.RALLY_IN_DEEP_MIDDLE,
                    R.id.court_long_inside_top_right to CourtAreaType.RALLY_IN_DEEP_RIGHT,
                    R.id.court_long_inside_left_top to CourtAreaType.RALLY_IN_DEEPER_LEFT,
                    R.id.court_long_inside_left_middle to CourtAreaType.RALLY_IN_MIDDLE_LEFT,
                    R.id.court_long_inside_left_bottom to CourtAreaType.RALLY_IN_SHORT_LEFT,
                    R.id.court_long_inside_right_top to CourtAreaType.RALLY_IN_DEEPER_RIGHT,
                    R.id.court_long_inside_right_middle to CourtAreaType.RALLY_IN_MIDDLE_RIGHT,
                    R.id.court_long_inside_right_bottom to CourtAreaType.RALLY_IN_SHORT_RIGHT,
                    R.id.court_in_near to CourtAreaType.RALLY_IN_SHORT_MIDDLE,
                    R.id.court_in_deep to CourtAreaType.RALLY_IN_NEUTRAL
                )
                else -> listOf()
            }

            // Ids the inflated layout lacks give null from findViewById and are dropped by
            // filterNotNull, so courtAreas holds only views that exist.
            courtAreas = layoutResIds.map { (viewResId, areaType) ->
                courtView.findViewById<TextView?>(viewResId)?.apply {
                    setTag(R.id.type, areaType)
                    setOnClickListener(onCourtAreaClickListener)
                    // Neutral areas are split into several views; only one of them shows the stats text
                    if (!listOf(
                            R.id.court_serve_in_t_1,
                            R.id.court_serve_in_t_2,
                            R.id.court_serve_in_t_4,
                            R.id.court_serve_in_t_5,
                            R.id.court_in_middle_1,
                            R.id.court_in_middle_3,
                            R.id.court_in_middle_4
                        ).contains(id) && isScatter
                    ) {
                        // Zero-count types have no CourtAreaStats entry, so their text becomes
                        // null. Among the split neutral views, only court_serve_in_t_3 and
                        // court_in_middle_2 get the text.
                        text = areaStats?.firstOrNull { it.type == areaType }?.text
                    }
                }
            }.filterNotNull()

            content.addView(courtView)
        }
    }

    // Does nothing in scatter mode. Otherwise it picks the side to show, then places the serving
    // or returning label on that side and the net label on the matching net view.
    private fun adjustCourtSide(match: MatchTracking, selectedCourtAreaType: CourtAreaType?) {
        if (isScatter) return

        // On a deciding point whose first serve is already tracked, a side the user has chosen
        // wins over the match's own side. apply returns that side and also rebuilds a serving
        // court whose layout does not match it.
        val currentCourtSide = if (match.getCurrentSet()?.currentGame?.data?.currentPointFirstServeId != null
            && match.canChangeCourtSideIfForDecidingPoint()
            && viewModel.selectedCourtSide.value != CourtSide.None
        ) {
            viewModel.selectedCourtSide.value.apply {
                if (match.isServingCurrentPoint() && match.trackingMode.title != TrackingModes.RALLY_DETAILS.title) {
                    val style = if (this == CourtSide.AD) CourtStyle.SERVING_RIGHT else CourtStyle.SERVING_LEFT
                    if (style != this@TrackMatchCourtFragment.courtStyle) {
                        courtStyle = style
                        createCourt()
                    }
                }
            }
        } else {
            match.getCurrentCourtSide()
        }

        // Every lookup returns early when a view is missing, for example before the view exists or
        // when the style has no net.
        val ad = view?.court_side_ad ?: return
        val deuce = view?.court_side_deuce ?: return
        // Serving layouts are mirror images: the wide net is on the left for SERVING_LEFT and on
        // the right for SERVING_RIGHT. Return and rally layouts use fixed left and right ids.
        val leftNetId = when (courtStyle) {
            CourtStyle.SERVING_LEFT -> R.id.court_net_wide
            CourtStyle.SERVING_RIGHT -> R.id.court_net_t
            CourtStyle.RETURNING, CourtStyle.RALLY -> R.id.court_net_left
            else -> return
        }
        val leftNet = view?.findViewById<TextView?>(leftNetId) ?: return
        val rightNetId = when (courtStyle) {
            CourtStyle.SERVING_LEFT -> R.id.court_net_t
            CourtStyle.SERVING_RIGHT -> R.id.court_net_wide
            CourtStyle.RETURNING, CourtStyle.RALLY -> R.id.court_net_right
            else -> return
        }
        val rightNet = view?.findViewById<TextView?>(rightNetId) ?: return

        when {
            courtStyle == CourtStyle.RALLY -> {
                // With no area chosen, both flags are true. Choosing one net side sets only that
                // flag, so choosing any other area clears both.
                val isLeftSelected = selectedCourtAreaType == null || selectedCourtAreaType == CourtAreaType.RALLY_NET_LEFT
                val isRightSelected = selectedCourtAreaType == null || selectedCourtAreaType == CourtAreaType.RALLY_NET_RIGHT
                if (currentCourtSide == CourtSide.AD) {
                    adjustCourtSideLabel(ad, isLeftSelected, match.isServingCurrentPoint())

                    deuce.visibility = View.GONE
                } else {
                    adjustCourtSideLabel(deuce, isRightSelected, match.isServingCurrentPoint())

                    ad.visibility = View.GONE
                }
                // Example: AD side with RALLY_NET_RIGHT chosen gives the right net the label and
                // blanks the left. When no branch matches, both nets keep the text they already
                // had.
                if (currentCourtSide == CourtSide.AD && isRightSelected) {
                    leftNet.text = ""
                    rightNet.setText(R.string.label_net)
                } else if (currentCourtSide == CourtSide.DEUCE && isLeftSelected) {
                    rightNet.text = ""
                    leftNet.setText(R.string.label_net)
                }
            }
            courtStyle == CourtStyle.RETURNING -> {
                val isLeftSelected = selectedCourtAreaType == null || selectedCourtAreaType == CourtAreaType.RETURN_NET_LEFT
                val isRightSelected = selectedCourtAreaType == null || selectedCourtAreaType == CourtAreaType.RETURN_NET_RIGHT
                if (currentCourtSide == CourtSide.AD) {
                    adjustCourtSideLabel(ad, isLeftSelected, match.isServingCurrentPoint())

                    deuce.visibility = View.GONE
                } else {
                    adjustCourtSideLabel(deuce, isRightSelected, match.isServingCurrentPoint())

                    ad.visibility = View.GONE
                }
                if (currentCourtSide == CourtSide.AD && isRightSelected) {
                    leftNet.text = ""
                    rightNet.setText(R.string.label_net)
                } else if (currentCourtSide == CourtSide.DEUCE && isLeftSelected) {
                    rightNet.text = ""
                    leftNet.setText(R.string.label_net)
                }
            }
            courtStyle == CourtStyle.SERVING_LEFT || courtStyle == CourtStyle.SERVING_RIGHT -> {
                // Serve layouts treat any net area the same. Every net type counts as showing the
                // net, whichever side was tapped.
                val isSelected = selectedCourtAreaType == null || selectedCourtAreaType.isNet()
                if (currentCourtSide == CourtSide.AD) {
                    adjustCourtSideLabel(ad, isSelected, match.isServingCurrentPoint())

                    deuce.visibility = View.GONE
                } else {
                    adjustCourtSideLabel(deuce, isSelected, match.isServingCurrentPoint())

                    ad.visibility = View.GONE
                }
                if (isSelected) {
                    if (currentCourtSide == CourtSide.AD) {
                        leftNet.text = ""
                        rightNet.setText(R.string.label_net)
                    } else {
                        rightNet.text = ""
                        leftNet.setText(R.string.label_net)
                    }
                }
            }
        }
    }

    // Shows "Serving" or "Returning", capitalized. The colours show state: normal colours while
    // the net label is shown, selected colours once the user has tapped a non-net area.
    private fun adjustCourtSideLabel(courtSideView: TextView, isNetShown: Boolean, isServingCurrentPoint: Boolean) {
        courtSideView.text = getString(if (isServingCurrentPoint) R.string.label_serving else R.string.label_returning).capitalize()
        courtSideView.setTextColor(
            resources.getColor(
                if (isNetShown) {
                    R.color.courtSideNormalColor
                } else {
                    R.color.courtSideSelectedColor
                }
            )
        )
        courtSideView.setBackgroundResource(
            if (isNetShown) {
                R.drawable.background_court_side_normal
            } else {
                R.drawable.background_court_side_selected
            }
        )
        courtSideView.visibility = View.VISIBLE
    }

    // Visibility goes by tag, not by view. Example: choosing SERVE_IN_NEUTRAL keeps all five
    // court_serve_in_t views visible, since they share that type.
    private fun adjustCourtWithSelectedCourtArea(selectedCourtAreaType: CourtAreaType?) {
        if (selectedCourtAreaType == null) {
            courtAreas.forEach {
                it.visibility = View.VISIBLE
            }
        } else {
            courtAreas.forEach {
                it.visibility = if (it.getTag(R.id.type) as? CourtAreaType == selectedCourtAreaType) {
                    View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the hidden areas keep their space and the
                    // court layout does not shift.
                    View.INVISIBLE
                }
            }
        }
    }

    //Filters Management
    private fun openFilters() {
        // Without a FragmentManager, the dialog is not opened and the height event below is
        // skipped too.
        FilterAnalysisDialogFragment.newInstance().showDialog(fragmentManager ?: return, object : FilterAnalysisDialogFragment.Callback {
            override fun getFilters(): List<Filter> {
                return viewModel.courtFilters.value ?: emptyList()
            }

            override fun getExtraInfo(): String? {
                return null
            }

            // Storing the new list triggers the courtFilters observer, which recomputes and
            // redraws the statistics.
            override fun handleFiltersSelected(filters: List<Filter>) {
                viewModel.courtFilters.value = filters
            }

            override fun handleFiltersClosed() {
                // A null value on the live-filter event marks the dialog as closed. The positive
                // height sent on open is the other value it carries.
                viewModel.liveFiltersEvent.call(null)
            }

            override fun getIsLiveFilter(): Boolean {
                return true
            }

        })
        // Example: a 2000 px tall display with a 120 px filter bar gives 2000 / 2 − 120 = 880 px.
        // Display metrics come from the system Resources, not the fragment's.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels / 2 - match_filter_action_container.height
        viewModel.liveFiltersEvent.call(maxHeight)
    }

    // Finished matches get the full serve list in SERVER_AND_RETURN and the rally list otherwise.
    // While tracking, the list follows the current point, and a serving list starts with only the
    // current court side selected.
    private fun createFilters(match: MatchTracking): List<Filter> {
        if (match.data.state != State.TRACKING) {
            return if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title) createServeFilters() else createRallyFilters()
        }
        return if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title) {
            if (match.isServingCurrentPoint()) {
                val filters = createServeFilters()
                filters.firstOrNull { it.title == "Court Side" }?.options?.forEach {
                    // "Court Side" has only Deuce and Ad, so the else branch handles Ad.
                    if (it.title == "Deuce") {
                        it.isSelected = match.getCurrentCourtSide() == CourtSide.DEUCE
                    } else {
                        it.isSelected = match.getCurrentCourtSide() == CourtSide.AD
                    }
                }
                filters
            } else {
                createReturnFilters()
            }
        } else {
            createRallyFilters()
        }
    }

    // Ordinal suffix used for the set labels
    private fun getThSuffix(number: Int): String {
        // Only 1, 2 and 3 get their own suffix. Example: 4 gives "4th".
        return when (number) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    // Returns an empty list when the match or its sets are missing. Serve-side lists open with the
    // Game and Court Side filters, and setWithFilters reads them at positions 0 and 1.
    private fun createServeFilters(): List<Filter> {
        return viewModel.match.value?.sets?.let { sets ->
            val filters = ArrayList<Filter>()
            // The trailing lambda returns the return-side list, the counterpart of this serve-side
            // one.
            filters.add(Filter("Game", arrayListOf(FilterOption("Serving", true), FilterOption("Returning", false)), false) { createReturnFilters() })
            filters.add(Filter("Court Side", arrayListOf(FilterOption("Deuce", true), FilterOption("Ad", false)), false))
            filters.add(Filter("Serve", arrayListOf(FilterOption("1st", true), FilterOption("2nd", true)), false, true, true))
            filters.add(Filter("Rally result", listOf("Ace", "Unreturned serve", "Double fault", "Point Won", "Point Lost").map { FilterOption(it, true) }, true))
            // Labels come from sets.reversed(); applySetFilter reverses again and maps the label's
            // first character back to an index. Example: with sets [A, B, C], "1st" picks C.
            filters.add(Filter("Set", sets.reversed().mapIndexed { index, _ -> "${index + 1}${getThSuffix(index + 1)}" }.map { FilterOption(it, true) }, true, false, true))
            filters
        } ?: emptyList()
    }

    private fun createReturnFilters(): List<Filter> {
        return viewModel.match.value?.sets?.let { sets ->
            val filters = ArrayList<Filter>()
            filters.add(Filter("Game", arrayListOf(FilterOption("Serving", false), FilterOption("Returning", true)), false) { createServeFilters() })
            filters.add(Filter("Court Side", arrayListOf(FilterOption("Deuce", true), FilterOption("Ad", true)), false, true, true))
            filters.add(Filter("Returning Serve", arrayListOf(FilterOption("1st", true), FilterOption("2nd", true)), false, true, true))
            filters.add(Filter("Rally result", listOf("Return winner", "Forced opp. error", "Point Won", "Point Lost", "Return error").map { FilterOption(it, true) }, true))
            filters.add(Filter("Set", sets.reversed().mapIndexed { index, _ -> "${index + 1}${getThSuffix(index + 1)}" }.map { FilterOption(it, true) }, true, false, true))
            // Without tracking settings, the option defaults to false here. The apply functions
            // fall back to true instead, and then still filter.
            val isSRShotType = SettingsUtils.trackingSettings?.isSRShotTypeEnabled ?: false
            filters.add(Filter("Shot", arrayListOf(FilterOption("Forehand", true), FilterOption("Backhand", true)), false, true, true, isSRShotType))
            val isSRSpinType = SettingsUtils.trackingSettings?.isSRSpinTypeEnabled ?: false
            filters.add(Filter("Spin", arrayListOf(FilterOption("Top spin", true), FilterOption("Flat", true), FilterOption("Slice", true)), false, true, true, isSRSpinType))
            filters
        } ?: emptyList()
    }

    private fun createRallyFilters(): List<Filter> {
        return viewModel.match.value?.sets?.let { sets ->
            val filters = ArrayList<Filter>()
            filters.add(Filter("Game", arrayListOf(FilterOption("Serving", true), FilterOption("Returning", true)), false, true, true))
            filters.add(Filter("Rally result", listOf("Winner", "Forced opponent error", "Unforced opponent error", "Unforced error", "Forced error").map { FilterOption(it, true) }, true))
            filters.add(Filter("Set", sets.reversed().mapIndexed { index, _ -> "${index + 1}${getThSuffix(index + 1)}" }.map { FilterOption(it, true) }, true, false, true))
            val isRallyShotType = SettingsUtils.trackingSettings?.isRallyShotTypeEnabled ?: false
            filters.add(Filter("Shot", arrayListOf(FilterOption("Forehand", true), FilterOption("Backhand", true)), false, true, true, isRallyShotType))
            val isRallySpinType = SettingsUtils.trackingSettings?.isRallySpinTypeEnabled ?: false
            filters.add(Filter("Spin", arrayListOf(FilterOption("Top spin", true), FilterOption("Flat", true), FilterOption("Slice", true)), false, true, true, isRallySpinType))
            val isShotDirectionType = SettingsUtils.trackingSettings?.isRallyShotDirectionTypeEnabled ?: false
            // Named isSelectable because the positional parameters before it are not all given.
            filters.add(Filter("Shot direction", arrayListOf(FilterOption("Cross", true), FilterOption("Down the line", true), FilterOption("Inside out", true), FilterOption("Inside in", true)), true, isSelectable = isShotDirectionType))
            val isShotIntentionType = SettingsUtils.trackingSettings?.isRallyShotIntentionTypeEnabled ?: false
            filters.add(Filter("Shot intention", arrayListOf(FilterOption("Ground stroke", true), FilterOption("Drop shot", true), FilterOption("Passing shot", true), FilterOption("Lob", true), FilterOption("Approach shot", true), FilterOption("Volley", true), FilterOption("Overhead", true)), true, isSelectable = isShotIntentionType))
            filters
        } ?: emptyList()
    }

    // Fills the label with the titles of all selected options across all filters, cut to fit 80%
    // of the screen width at 16 sp. When it overflows, a "+N more" suffix replaces the rest.
    private fun setFiltersLabel(filters: List<Filter>) {
        val selectedOptions = filters
            .fold(ArrayList<FilterOption>()) { acc, filter ->
                acc.addAll(filter.options)
                acc
            }
            .filter { it.isSelected }
        var extraSelectedOptionCount = selectedOptions.size
        val maxWidth = context!!.screenWidth() * 0.8
        var text = ""
        for (option in selectedOptions) {
            // The candidate adds the next title plus a "+N more" tail with N still counting this
            // option. Example with A, B, C: first "A, +3 more". If that fits, N becomes 2 and text
            // becomes "A". If "A, B, +2 more" is then too wide, the label ends as "A, +2 more".
            val newText = "$text${if (text.isEmpty()) "" else ", "}${option.title}${if (extraSelectedOptionCount == 0) "" else ", +$extraSelectedOptionCount more"}"
            val width = context!!.calculateWidth(newText, 16f, Typeface.DEFAULT, Color.BLACK)
            if (width > maxWidth) {
                text = "$text${if (extraSelectedOptionCount == 0) "" else ", +$extraSelectedOptionCount more"}"
                break
            }
            // Once every option fits, the loop ends with no suffix. Example: "A, B, C".
            extraSelectedOptionCount--
            text = "$text${if (text.isEmpty()) "" else ", "}${option.title}"
        }
        label_filter.text = text
    }

    // Does nothing until a match exists. It then makes sure filters exist, refreshes the label,
    // picks a style and rebuilds the court with counts from the filtered rows.
    private fun setWithFilters() {
        viewModel.match.value?.let { match ->
            if (viewModel.courtFilters.value == null) {
                viewModel.courtFilters.value = createFilters(match)
            }

            viewModel.courtFilters.value?.let { filters ->
                setFiltersLabel(filters)
                val style =
                    if (match.data.state != State.TRACKING) {
                        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title) {
                            CourtStyle.RALLY
                        } else {
                            // Relies on "Game" being first and "Court Side" second, as the serve
                            // lists build them. Example: Game "Serving" with Court Side "Deuce"
                            // gives SERVING_LEFT. Any first option other than "Returning" counts
                            // as serving.
                            val isServe = filters.firstOrNull()?.selectedOptions?.firstOrNull()?.title != "Returning"
                            if (isServe) {
                                if (filters.size > 1) {
                                    val isLeft = filters[1].selectedOptions.firstOrNull()?.title == "Deuce"
                                    if (isLeft) CourtStyle.SERVING_LEFT else CourtStyle.SERVING_RIGHT
                                } else {
                                    CourtStyle.SERVING_RIGHT
                                }
                            } else {
                                CourtStyle.RETURNING
                            }
                        }
                    } else {
                        // While tracking, the style follows the live point, with the same rules as
                        // decideCourtStyle.
                        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title) {
                            CourtStyle.RALLY
                        } else if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title) {
                            if (!match.isServingCurrentPoint()) CourtStyle.RETURNING else if (match.getCurrentCourtSide() == CourtSide.AD) CourtStyle.SERVING_RIGHT else CourtStyle.SERVING_LEFT
                        } else {
                            CourtStyle.NONE
                        }
                    }
                updateWithCourtAreaStats(style, getCourtAreaStats(getFilteredData(filters)))
            }
        }
    }

    // Example: 10 rows, 4 of them in SERVE_IN_T, give CourtAreaStats(SERVE_IN_T, 4, 10). Types
    // with no rows produce no entry.
    private fun getCourtAreaStats(data: List<ScatterData>): List<CourtAreaStats> {
        return data
            .groupingBy { it.courtAreaType }
            .eachCount()
            .map { CourtAreaStats(it.key, it.value, data.size) }
    }

    // Fewer than two rows cannot hold a first serve followed by a second serve, so they are
    // returned unchanged.
    private fun preProcessScatterData(data: List<ScatterData>): List<ScatterData> {
        if (data.size < 2) {
            return data
        }
        // A faulted first serve takes the result of the second serve that follows it; copies
        // keep the match's own rows, which rally statistics read too, unchanged.
        val copies = data.map { it.copy() }
        // Example: rows [first serve, FAULT-like result; second serve, ACE] become [first serve,
        // ACE; second serve, ACE] in the copies. The decision is taken from the unmodified
        // originals.
        for (index in 1 until data.size) {
            if (!data[index].isFirstServe) {
                copies[index - 1].rallyResults = data[index].rallyResults
            }
        }
        return copies
    }

    private fun getFilteredData(filters: List<Filter>): List<ScatterData> {
        return viewModel.match.value?.let { match ->
            var data = preProcessScatterData(match.sets.fold(ArrayList<ScatterData>()) { acc, set -> acc.addAll(set.scatterData); acc })
            val sortedFilters = ArrayList(filters)
            // "Rally result" is moved to the front. It compares each row with the one kept just
            // before it, so it must see the full first-serve and second-serve sequence before
            // other filters remove rows from between them.
            val index = sortedFilters.indexOfFirst { it.title == "Rally result" }
            if (index > -1) {
                sortedFilters.add(0, sortedFilters.removeAt(index))
            }
            sortedFilters.forEach { filter ->
                when {
                    filter.title == "Set" -> data = applySetFilter(data, filter)
                    filter.title == "Game" -> data = applyGameFilter(data, filter)
                    filter.title == "Court Side" -> data = applyCourtSideFilter(data, filter)
                    filter.title == "Serve" || filter.title == "Returning Serve" -> data = applyServeFilter(data, filter)
                    // Receives the original filters list, because it reads the Game choice at
                    // position 0. The reordered copy has "Rally result" there instead.
                    filter.title == "Rally result" -> data = applyRallyResultFilter(data, filter, match, filters)
                    filter.title == "Court Area" -> data = applyCourtAreaFilter(data, filter, match, filters)
                    filter.title == "Shot" -> data = applyShotTypeFilter(data, filter, match)
                    filter.title == "Spin" -> data = applySpinTypeFilter(data, filter, match)
                    filter.title == "Shot direction" -> data = applyShotDirectionFilter(data, filter, match)
                    filter.title == "Shot intention" -> data = applyShotIntentionFilter(data, filter, match)
                }
            }
            data
        } ?: emptyList()
    }

    private fun applySetFilter(data: List<ScatterData>, filter: Filter): List<ScatterData> {
        return viewModel.match.value?.sets?.let { allSetsTracking ->
            val sets = allSetsTracking.reversed()
            // When every set is selected, all rows pass, which includes rows whose set id matches
            // none of the sets.
            if (filter.selectedOptions.size == sets.size) {
                data
            } else {
                // The set number is read from the first character of the label. Example: "2nd"
                // gives index 1 in the reversed list.
                val setUuids = filter.selectedOptions.map { sets["${it.title[0]}".toInt() - 1].data.uuid }
                data.filter { setUuids.contains(it.setUuid) }
            }
        } ?: emptyList()
    }

    private fun applyGameFilter(data: List<ScatterData>, filter: Filter): List<ScatterData> {
        // Zero or two selections both return the data unfiltered: with none selected, the first
        // title is null, isServing is false... except that size 0 is not 2, so an empty selection
        // takes the returning branch.
        return if (filter.selectedOptions.size == 2) {
            data
        } else {
            val isServing = filter.selectedOptions.firstOrNull()?.title == "Serving"
            if (isServing) {
                data.filter { it.isForServe }
            } else {
                data.filter { !it.isForServe }
            }
        }
    }

    private fun applyCourtSideFilter(data: List<ScatterData>, filter: Filter): List<ScatterData> {
        return if (filter.selectedOptions.size == 2) {
            data
        } else {
            // Any selection other than a lone "Deuce", including an empty one, keeps only AD rows.
            val isDeuce = filter.selectedOptions.firstOrNull()?.title == "Deuce"
            if (isDeuce) {
                data.filter { it.courtSide == CourtSide.DEUCE }
            } else {
                data.filter { it.courtSide == CourtSide.AD }
            }
        }
    }

    private fun applyServeFilter(data: List<ScatterData>, filter: Filter): List<ScatterData> {
        return if (filter.selectedOptions.size == 2) {
            data
        } else {
            // As with the other two-option filters, an empty selection keeps only second-serve
            // rows.
            val isFirstServe = filter.selectedOptions.firstOrNull()?.title == "1st"
            if (isFirstServe) {
                data.filter { it.isFirstServe }
            } else {
                data.filter { !it.isFirstServe }
            }
        }
    }

    // In SERVER_AND_RETURN mode, serving rows with result NONE also pass, and a second-serve Ace
    // or Unreturned serve drops the first-serve row kept just before it with the same result.
    // After preProcessScatterData copied that result onto the first serve, this stops one point
    // from being counted twice. Other modes keep only matching results.
    private fun applyRallyResultFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking, filters: List<Filter>): List<ScatterData> {
        val rallyResultTypes = RallyResultType.createFrom(filter.selectedOptions.mapNotNull { it.title })

        val isSR = match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title
        val isServe = filters.firstOrNull()?.selectedOptions?.firstOrNull()?.title == "Serving"
        return if (isSR) {
            val pointsFilteredData = ArrayList<ScatterData>()
            for (scatter in data) {
                val isMatchType = rallyResultTypes.contains(scatter.rallyResults)
                //Note: a second serve scored as Ace or Unreturned serve replaces the preceding first serve with the same result
                if (!scatter.isFirstServe && isServe && isMatchType && (scatter.rallyResults == RallyResultType.ACE || scatter.rallyResults == RallyResultType.UN_RETURNED_SERVE)) {
                    // Example: kept [..., first serve ACE] then second serve ACE → the first serve
                    // is removed and the second is added below.
                    if (pointsFilteredData.isNotEmpty() && pointsFilteredData.last().isFirstServe && pointsFilteredData.last().rallyResults == scatter.rallyResults) {
                        pointsFilteredData.removeAt(pointsFilteredData.size - 1)
                    }
                }
                if (isServe) {
                    if (isMatchType || scatter.rallyResults == RallyResultType.NONE) {
                        pointsFilteredData.add(scatter)
                    }
                } else {
                    if (isMatchType) {
                        pointsFilteredData.add(scatter)
                    }
                }
            }
            pointsFilteredData
        } else {
            data.filter { rallyResultTypes.contains(it.rallyResults) }
        }
    }

    private fun applyCourtAreaFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking, filters: List<Filter>): List<ScatterData> {
        val isRally = match.trackingMode.title == TrackingModes.RALLY_DETAILS.title
        val isServe = filters.firstOrNull()?.selectedOptions?.firstOrNull()?.title == "Serving"
        val areaTypes = CourtAreaType.createFrom(filter.selectedOptions.mapNotNull { it.title }, isRally, isServe)
        // Net rows pass whatever areas are selected.
        return data.filter { areaTypes.contains(it.courtAreaType) || it.courtAreaType.isNet() }
    }

    private fun applyShotTypeFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking): List<ScatterData> {
        // Settings switched off for the current mode skip the filter. Missing settings count as
        // on, so the filter is applied.
        if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title && !(SettingsUtils.trackingSettings?.isSRShotTypeEnabled ?: true)) {
            return data
        }
        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title && !(SettingsUtils.trackingSettings?.isRallyShotTypeEnabled ?: true)) {
            return data
        }
        // Full selection is a no-op, so rows whose shotType matches no option are kept only in
        // that case.
        return if (filter.selectedOptions.size == filter.options.size) {
            data
        } else {
            val shotTypes = ShotType.createFrom(filter.selectedOptions.mapNotNull { it.title })
            data.filter { shotTypes.contains(it.shotType) }
        }
    }

    private fun applySpinTypeFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking): List<ScatterData> {
        if (match.trackingMode.title == TrackingModes.SERVER_AND_RETURN.title && !(SettingsUtils.trackingSettings?.isSRSpinTypeEnabled ?: true)) {
            return data
        }
        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title && !(SettingsUtils.trackingSettings?.isRallySpinTypeEnabled ?: true)) {
            return data
        }
        // Same rules as the shot-type filter: off in settings or all options selected leaves the
        // data unchanged.
        return if (filter.selectedOptions.size == filter.options.size) {
            data
        } else {
            val spinTypes = SpinType.createFrom(filter.selectedOptions.mapNotNull { it.title })
            data.filter { spinTypes.contains(it.spinType) }
        }
    }

    private fun applyShotDirectionFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking): List<ScatterData> {
        // Only the rally-details setting is checked. In other modes the filter still applies when
        // some options are deselected.
        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title && !(SettingsUtils.trackingSettings?.isRallyShotDirectionTypeEnabled ?: true)) {
            return data
        }
        return if (filter.selectedOptions.size == filter.options.size) {
            data
        } else {
            val shotDirectionTypes = ShotDirectionType.createFrom(filter.selectedOptions.mapNotNull { it.title })
            data.filter { shotDirectionTypes.contains(it.shotDirectionType) }
        }
    }

    private fun applyShotIntentionFilter(data: List<ScatterData>, filter: Filter, match: MatchTracking): List<ScatterData> {
        // Like the shot-direction filter, only the rally-details setting can switch this one off.
        if (match.trackingMode.title == TrackingModes.RALLY_DETAILS.title && !(SettingsUtils.trackingSettings?.isRallyShotIntentionTypeEnabled ?: true)) {
            return data
        }
        return if (filter.selectedOptions.size == filter.options.size) {
            data
        } else {
            val shotIntentionTypes = ShotIntentionType.createFrom(filter.selectedOptions.mapNotNull { it.title })
            data.filter { shotIntentionTypes.contains(it.shotIntentionType) }
        }
    }

}
