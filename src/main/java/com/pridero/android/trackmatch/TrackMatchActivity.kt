/*
 * Shows one match either while it is being tracked or, once finished, as an analysis: a tab row
 * swaps fragments into the content frame, and a bottom-sheet card holds the point-entry popup.
 * onCreate restores the half-built point selection, wires the views, then asks the view model to
 * load the match named by the UUID extra. Observers build the tabs once, refresh the popup type
 * and scores on every match change, and switch to the analysis layout when the state leaves
 * TRACKING. A detailed point is built in steps: a court area arrives from the view model, optional
 * shot dialogs follow in the order SettingsUtils gives, then a rally-result dialog. The six
 * selected* fields carry the picks between these callbacks until viewModel.onTrackingOption
 * registers the point. The content frame's bottom margin is kept in step with the bottom sheet and
 * with live filters.
 */
package com.pridero.android.trackmatch

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.pridero.android.R
import com.pridero.android.addmatchtracking.InitialScoreFragment
import com.pridero.android.application.Launcher
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.observeOnce
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.extension.replaceFragment
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar
import com.pridero.android.extension.show
import com.pridero.android.helper.SlideDownObjectAnimator
import com.pridero.android.helper.SlideUpObjectAnimator
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.NoteKeyword
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.share.ShareView
import com.pridero.android.support.AddNoteDialogFragment
import com.pridero.android.support.BottomMenuDialogFragment
import com.pridero.android.trackmatch.data_adapters.TrackingOptionsListAdapter
import com.pridero.android.trackmatch.dialogs.CourtSideSelectionDialogFragment
import com.pridero.android.trackmatch.dialogs.RallyResultDialogFragment
import com.pridero.android.trackmatch.dialogs.SelectTrackingOptionDialogFragment
import com.pridero.android.trackmatch.models.TrackingOption
import com.pridero.android.util.PreferenceUtils
import com.pridero.android.util.SettingsUtils
import com.pridero.android.widget.GridSpacingItemDecoration
import com.pridero.android.widget.SetHistoryView

import javax.inject.Inject

/**
 * Activity which allows the user to either:
 * <ul>
 *     <li>track an ongoing match</li>
 *     <li>view the match analysis of a completed match</li>
 * </ul>
 *
 * The activity content is two-fold: while the upper part is dedicated to the display of detailed
 * data regarding the match, the lower part contains the popup which is used to track points as they
 * come.
 */
class TrackMatchActivity : InjectableFragmentActivity(), 
	TabLayout.OnTabSelectedListener, SelectTrackingOptionDialogFragment.Callback,
	RallyResultDialogFragment.Callback, CourtSideSelectionDialogFragment.Callback {

	/**
	 * Retrieve the [Router] so the next activity can be launched.
	 * @param router The [Router] to be injected.
	 */
	@set:Inject
	lateinit var router: Router

	/**
	 * Lazily obtained; it holds the match LiveData that most methods here read through
	 * match.value, so those reads see whatever the last emission was.
	 */
	internal val viewModel: TrackMatchViewModel by lazy { obtainViewModel(TrackMatchViewModel::class.java) }

	/**
	 * Lazy because findViewById only works after setContentView; its first use is in setupViews,
	 * which onCreate calls after the layout is set.
	 */
	internal val pointsCardBehavior by lazy {
		BottomSheetBehavior.from<CardView>(findViewById(R.id.bottom_sheet_points_card))
	}

	/**
	 * Content bottom margin saved when a live filter takes over the layout. Null means no
	 * live-filter layout is active; adjustWithLiveFilter restores it and clears it when the filter
	 * ends.
	 */
	private var bottomMarginBeforeLive: Int? = null
	/**
	 * The container the banner slides against is chosen from currentPopupType when this is first
	 * read. Being lazy, it keeps that container even if the popup type changes later in the match.
	 */
	private val streakBrokenShowAnimator: SlideUpObjectAnimator by lazy {
		val bottomMarginReference = if (currentPopupType == PopupType.NEW_POINT) {
			findViewById<ConstraintLayout>(R.id.bottom_sheet_new_points_container)
		} else {
			findViewById<ConstraintLayout>(R.id.bottom_sheet_tracking_points_container)
		}
		SlideUpObjectAnimator(bottomMarginReference, findViewById<ConstraintLayout>(R.id.bottom_sheet_broken_streak_container))
	}

	/**
	 * Picks its reference container the same way as the show animator and is also fixed at its
	 * first read.
	 */
	internal val streakBrokenHideAnimator: SlideDownObjectAnimator by lazy {
		val bottomMarginReference = if (currentPopupType == PopupType.NEW_POINT) {
			findViewById<ConstraintLayout>(R.id.bottom_sheet_new_points_container)
		} else {
			findViewById<ConstraintLayout>(R.id.bottom_sheet_tracking_points_container)
		}
		SlideDownObjectAnimator(findViewById<ConstraintLayout>(R.id.bottom_sheet_broken_streak_container), bottomMarginReference)
	}

	/**
	 * Which point-entry layout the card shows. NEW_POINT uses the won/lost button container; the
	 * other four share the tracking container and differ only in title text and offered rally
	 * results.
	 */
	private enum class PopupType {
		NEW_POINT, SR_TRACKING_SERVE, SR_TRACKING_RETURN, RALLY_TRACKING_SERVE, RALLY_TRACKING_RETURN
	}

	/**
	 * Stored in preferences as the text "true" or "false"; a missing key reads as true, and any
	 * stored value other than "true" reads as false. Set to false when a serve-and-return match
	 * finishes.
	 */
	private var showSRPopupTitles: Boolean
		get() {
			return PreferenceUtils.getValueForKey("showSRPopupTitles", "true") == "true"
		}
		set(value) {
			PreferenceUtils.saveValueForKey(value.toString(), "showSRPopupTitles")
		}

	/**
	 * Same storage rule as showSRPopupTitles, under its own key, and switched off when a
	 * rally-details match finishes.
	 */
	private var showRallyPopupTitles: Boolean
		get() {
			return PreferenceUtils.getValueForKey("showRallyPopupTitles", "true") == "true"
		}
		set(value) {
			PreferenceUtils.saveValueForKey(value.toString(), "showRallyPopupTitles")
		}

	/**
	 * Recomputed by adjustCurrentPopupType on each match emission; the court-area handler and the
	 * rally-result dialog read it to decide which choices to offer.
	 */
	private var currentPopupType = PopupType.NEW_POINT

	/**
	 * Contains the options and other information regarding the way the match analysis should
	 * work.
	 */
	private enum class Mode {
		MOMENTUM, SERVE_AND_RETURN, RALLY
	}

	/**
	 * The match tracking mode (from [TrackingModes]) specified by the match being tracked or analyzed
	 */
	private val matchTrackingMode: Mode by lazy {
		// Compared case-insensitively with string resources; any other title, including null
		// before the match is loaded, gives MOMENTUM. Being lazy, the first read fixes the mode
		// for the activity's life, so it should first be read only once the match has a value.
		val trackingModeTitle = viewModel.match.value?.trackingMode?.title?.lowercase()
		if (trackingModeTitle == getString(R.string.tracking_mode_serve_and_return).lowercase()) {
			Mode.SERVE_AND_RETURN
		} else if (trackingModeTitle == getString(R.string.tracking_mode_rally_details).lowercase()) {
			Mode.RALLY
		} else {
			Mode.MOMENTUM
		}
	}

	/**
	 * The current [State] of the match being tracked or analyzed.
	 */
	private var matchTrackingState: State? = null

	/**
	 * Created once, so each time the overlay is shown it reuses this same instance.
	 */
	private val trackMatchFinishedFragment by lazy { TrackMatchFinishedFragment.newInstance() }

	/**
	 * Created only in initPointPopups for non-momentum matches; setTrackingPointsPopup changes its
	 * span count through a safe call, so it stays null for momentum matches.
	 */
	private var itemDecoration: GridSpacingItemDecoration? = null

	/**
	 * Like itemDecoration, built only for non-momentum matches; its rallyResults list is what
	 * selectOptionHandler indexes into.
	 */
	private var adapterTrackingOptions: TrackingOptionsListAdapter? = null

	/**
	 * ['Extras'][android.content.Intent.getExtras] required by the [TrackMatchActivity].
	 */
	object Extras {

		/**
		 * The identifier of the match to be tracked or analyzed. This is a String value.
		 */
		const val KEY_MATCH_UUID = "MATCH_UUID"
	}

	/**
	 * Keys of the point being picked, kept while the system recreates the screen so that a
	 * recreated dialog's answer joins the court area and options picked before it.
	 */
	private object Selection {
		const val COURT_AREA_TYPE = "COURT_AREA_TYPE"
		const val RALLY_RESULT = "RALLY_RESULT"
		const val SHOT_TYPE = "SHOT_TYPE"
		const val SPIN_TYPE = "SPIN_TYPE"
		const val SHOT_DIRECTION_TYPE = "SHOT_DIRECTION_TYPE"
		const val SHOT_INTENTION_TYPE = "SHOT_INTENTION_TYPE"
	}

	/**
	 * Each tab carries one of these tags; onTabSelected maps the tag to a fragment, and tracking
	 * and scatter tags of both modes share the court fragment.
	 */
	private object Tags {
		/**
		 * Tags used to refer to the different match tracking tabs.
		 */
		const val TAB_OVERVIEW = "OVERVIEW"
		const val TAB_MATCH_LOG = "MATCH_LOG"
		const val TAB_MOMENTUM = "MOMENTUM"
		const val TAB_SR_TRACKING = "SR_TRACKING"
		const val TAB_SR_SCATTER = "SR_SCATTER"
		const val TAB_RALLY_TRACKING = "RALLY_TRACKING"
		const val TAB_RALLY_SCATTER = "RALLY_SCATTER"
	}

	/**
	 * The overflow button opens the ongoing menu only while the match state is TRACKING, otherwise
	 * the finished menu; both paths return true so the click counts as handled.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		R.id.menu -> {
			when (viewModel.match.value?.data?.state == State.TRACKING) {
				true -> showOngoingMatchOptions()
				else -> showFinishedMatchOptions()
			}
		}
		else -> super.onOptionsItemSelected(item)
	}

	/**
	 * Positions follow the order of R.array.ongoing_match_options: 0 share, 1 jump score, 2 note
	 * on the last point, 3 undo. Reordering that array means reordering these branches too.
	 */
	private fun showOngoingMatchOptions(): Boolean {
		BottomMenuDialogFragment.newInstance().showDialog(supportFragmentManager, object : BottomMenuDialogFragment.Callback {
			override fun getItems(): List<Any> {
				return resources.getStringArray(R.array.ongoing_match_options).toList()
			}

			override fun <T> onItemSelected(position: Int, item: T) {
				// Positions outside 0..3 match no branch and do nothing.
				when (position) {
					0 -> {
						viewModel.match.value?.let { match ->
							ShareView.open(this@TrackMatchActivity, match)
						}
					}
					1 -> {
						onJumpScore()
					}
					2 -> {
						addNoteToLastPoint(false)
					}
					3 -> {
						viewModel.undoPoint()
					}
				}
			}

			override fun <T> isItemEnabled(position: Int, item: T): Boolean {
				// Adding a note needs a current point in the previous game, and undo depends on
				// the match's own check; every other row uses the callback's default.
				if (position == 2) {
					return viewModel.match.value?.getPreviousGame()?.currentPoint != null
				} else if (position == 3) {
					return viewModel.match.value?.getCanUndoPoint() == true
				}
				return super.isItemEnabled(position, item)
			}
		})
		return true
	}

	/**
	 * Does nothing when the match has no recent point. The dialog reads and writes the note
	 * through the view model on whatever point is most recent at that moment, not the one seen
	 * when it opened.
	 */
	private fun addNoteToLastPoint(hideStreakContainer: Boolean = false) {
		if (viewModel.match.value?.getRecentPoint() != null) {
			AddNoteDialogFragment.newInstance().showDialog(supportFragmentManager, object : AddNoteDialogFragment.Callback {
				override val keywords: LiveData<List<NoteKeyword>> get() = viewModel.noteKeywords

				// A missing point or note shows as an empty string; a write with no recent point
				// is dropped.
				override var note: String
					get() {
						return viewModel.match.value?.getRecentPoint()?.data?.notes ?: ""
					}
					set(note) {
						viewModel.match.value?.getRecentPoint()?.let {
							viewModel.updatePoint(it, note)
						}
					}

				// Only the streak-banner path passes true: the banner is removed and the points
				// popup is shown again, with its translation reset, as the dialog appears.
				override fun onShowListener(dialog: DialogInterface) {
					if (hideStreakContainer){
						findViewById<ConstraintLayout>(R.id.bottom_sheet_broken_streak_container).visibility = View.GONE
						showCurrentPointsPopup()
					}
				}
			})
		}
	}

	/**
	 * FinishedMatchOptionsCallback receives this activity and handles the rows for finished
	 * matches.
	 */
	private fun showFinishedMatchOptions(): Boolean {
		BottomMenuDialogFragment.newInstance().showDialog(supportFragmentManager, FinishedMatchOptionsCallback(this))
		return true
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		val inflater = menuInflater
		inflater.inflate(R.menu.menu_more, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * The selection fields are restored before setupViews and setupObservers, so observers or
	 * recreated dialogs that fire afterwards see the picks made before recreation.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_track_match)
		// On a first launch the bundle is null and all six fields keep their null defaults.
		savedInstanceState?.run {
			selectedCourtAreaType = getSerializable(Selection.COURT_AREA_TYPE) as CourtAreaType?
			selectedRallyResult = getSerializable(Selection.RALLY_RESULT) as RallyResult?
			selectedShotType = getSerializable(Selection.SHOT_TYPE) as ShotType?
			selectedSpinType = getSerializable(Selection.SPIN_TYPE) as SpinType?
			selectedShotDirectionType = getSerializable(Selection.SHOT_DIRECTION_TYPE) as ShotDirectionType?
			selectedShotIntentionType = getSerializable(Selection.SHOT_INTENTION_TYPE) as ShotIntentionType?
		}

		setupViews()

		setupObservers()
	}

	/**
	 * All six fields are written, nulls included, so a restore also brings back picks that were
	 * cleared.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(Selection.COURT_AREA_TYPE, selectedCourtAreaType)
		outState.putSerializable(Selection.RALLY_RESULT, selectedRallyResult)
		outState.putSerializable(Selection.SHOT_TYPE, selectedShotType)
		outState.putSerializable(Selection.SPIN_TYPE, selectedSpinType)
		outState.putSerializable(Selection.SHOT_DIRECTION_TYPE, selectedShotDirectionType)
		outState.putSerializable(Selection.SHOT_INTENTION_TYPE, selectedShotIntentionType)
	}

	/**
	 * The transition is applied right after finish() so the exit uses the slide pair from
	 * Launcher.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(Launcher.Animations.SLIDE_IN_RIGHT.first, Launcher.Animations.SLIDE_IN_RIGHT.second)
	}

	private fun setupViews() {
		setSupportToolbar()
		setDisplayHomeAsUpEnabled(true)
		setDisplayShowTitleEnabled(true)

		// This button sits in the streak-broken banner, so the note dialog is asked to hide the
		// banner as it opens.
		findViewById<MaterialButton>(R.id.button_add_note).setOnClickListener {
			addNoteToLastPoint(true)
		}

		// The listener gets the activity, which exposes streakBrokenHideAnimator as internal.
		findViewById<MaterialButton>(R.id.button_ignore).setOnClickListener(StreakBrokenHideClickListener(this))

		// Any state change of the card refits the content frame's bottom margin through
		// adjustBottomSheet.
		pointsCardBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
			override fun onSlide(bottomSheet: View, slideOffset: Float) {

			}

			override fun onStateChanged(bottomSheet: View, newState: Int) {
				adjustBottomSheet(newState)
			}
		})
	}

	private fun setupObservers() {
		// With no UUID extra the view model is given an empty string.
		viewModel.prepare(intent?.extras?.getString(Extras.KEY_MATCH_UUID) ?: "")

		// Adjust title and skeleton app on match retrieved
		viewModel.match.observeOnce(Observer { tracking ->
			tracking?.data?.let { matchData ->
				setupTabs(tracking)
				// Point popups and an expanded, non-hideable card are set up only for a match in
				// progress; a finished match gets tabs only.
				if (matchData.state == State.TRACKING) {
					// Setting the flag triggers the deuceDecidingPoint observer below, which opens
					// the court-side dialog.
					if (tracking.canChangeCourtSideIfForDecidingPoint()) {
						viewModel.deuceDecidingPoint.value = true
					}
					initPointPopups(tracking)
					// Must not be hideable while tracking so the popup cannot be swiped away; the
					// finished branch of the matchState observer switches it back.
					pointsCardBehavior.isHideable = false
					pointsCardBehavior.state = BottomSheetBehavior.STATE_EXPANDED
				}
			}
		}, this)

		// Update view based on modifications on the current match
		viewModel.match.observe(this, Observer { matchTracking ->
			if (matchTracking == null) {
				// The popup type is computed before the popup is refreshed because
				// adjustCurrentPointPopup switches on it; court filters are cleared on every
				// non-null emission.
				return@Observer
			}
			// Update the current popup type used to display the points
			adjustCurrentPopupType(matchTracking)

			// Set up points popup accordingly
			adjustCurrentPointPopup(matchTracking)

			// Clear court filters
			viewModel.courtFilters.value = null
		})

		// Titles, overlay and card visibility follow the match state; the work is skipped while
		// match has no value.
		viewModel.matchState.observe(this, Observer { state ->
			viewModel.match.value?.let { match ->
				when (state != State.TRACKING) {
					true -> {
						// The match is over, so title and subtitle for analysis
						supportActionBar?.title = getString(R.string.title_match_tracking_analysis_format,
							match.trackingMode?.title)
						supportActionBar?.subtitle = getString(R.string.subtitle_match_tracking_analysis_format,
							match.trackedPlayer.shortName,
							match.opponentPlayer.shortName)

						// Now the match is over, check whether a new fragment has to be added as an overlay
						if (matchTrackingState == State.TRACKING) {
							// Indexes 1 and 2 get fade_out and 0 and 3 get fade_in, giving
							// [fade_in, fade_out, fade_out, fade_in].
							supportFragmentManager.replaceFragment(R.id.overlay,
								trackMatchFinishedFragment,
								IntArray(4, { anim -> if (anim == 1 || anim == 2) android.R.anim.fade_out else android.R.anim.fade_in }),
								false)
						}

						// Now that the match has finished, the bottom points popup can be hidden
						pointsCardBehavior.isHideable = true
						// isHideable is set first because BottomSheetBehavior does not move a
						// non-hideable sheet to STATE_HIDDEN; the state change then reaches
						// adjustBottomSheet, which sets the margin to 0.
						pointsCardBehavior.state = BottomSheetBehavior.STATE_HIDDEN
						findViewById<View>(R.id.bottom_sheet_points_card_shadow).visibility = View.GONE

						// Once a match of a mode has finished, later matches in that mode show
						// their tracking popup without the title text; momentum has no title to
						// switch off.
						when (matchTrackingMode) {
							TrackMatchActivity.Mode.SERVE_AND_RETURN -> {
								showSRPopupTitles = false
							}
							TrackMatchActivity.Mode.RALLY -> {
								showRallyPopupTitles = false
							}
							TrackMatchActivity.Mode.MOMENTUM -> {
							}
						}
					}
					else -> {
						// While tracking, the subtitle shows only the tracking mode title and the
						// card's shadow stays visible.
						supportActionBar?.subtitle = match.trackingMode?.title
						findViewById<View>(R.id.bottom_sheet_points_card_shadow).show()
					}
				}

				// Remember changes in the state
				matchTrackingState = state
			}
		})

		// Opens the match again through the router using its data, then finishes this activity
		// with its shared-element transition.
		viewModel.showMatchAnalysis.observe(this, Observer {
			viewModel.match.value?.data?.let { match ->
				router.trackMatch(this, match)
				supportFinishAfterTransition()
			}
		})

		// pair.first true selects the winning-streak text and false the losing one; pair.second is
		// the format argument. The banner then slides in with streakBrokenShowAnimator.
		viewModel.streakBroken.observe(this, Observer { pair ->
			var streakBrokenMessage = getString(when (pair.first) {
				true -> R.string.winning_streak_broken
				else -> R.string.losing_streak_broken
			}, pair.second)
			findViewById<TextView>(R.id.streak_label).text = streakBrokenMessage

			streakBrokenShowAnimator.start()
		})

		// Court areas picked on the court fragment arrive here; null is ignored, which is how the
		// dialog callbacks below cancel a pick.
		viewModel.selectedCourtAreaType.observe(this, Observer { type ->
			type?.let { courtArea ->
				handleCourtAreaSelected(courtArea)
			}
		})

		// A null event means a live filter ended. It is acted on only if a margin was saved, so a
		// null with nothing saved, such as the first emission, leaves the layout alone.
		viewModel.liveFiltersEvent.observe(this, Observer {filterNumber->
			// In case we have not yet modified the layout
			if (filterNumber != null || bottomMarginBeforeLive != null) {
				adjustWithLiveFilter(filterNumber)
			}
		})

		// Court areas are hidden and the side dialog opens only on true.
		viewModel.deuceDecidingPoint.observe(this, Observer { isDeuceDecidingPoint ->
			if (isDeuceDecidingPoint == true) {
				viewModel.hideCourtAreas.value = true
				openCourtSideSelectionDialog()

				// Resetting to false consumes the event so it does not reopen the dialog on a
				// later delivery; the false emission that follows is ignored by the check above.
				viewModel.deuceDecidingPoint.value = false
			}
		})
	}

	private fun openCourtSideSelectionDialog() {
		// The activity is passed to the dialog as its callback and receives onCourtSideSelected.
		CourtSideSelectionDialogFragment(this).show(supportFragmentManager, "courtSideSelection")
	}

	/**
	 * The side is stored on the current game, if any, and also published so observers of
	 * selectedCourtSide can react.
	 */
	override fun onCourtSideSelected(side: CourtSide) {
		viewModel.match.value?.getCurrentSet()?.currentGame?.selectedCourtSide = side
		viewModel.selectedCourtSide.value = side
	}

	/**
	 * Builds the tab row for the match state. Finished: Overview, scatter (not in momentum), Match
	 * log, Momentum, giving 3 or 4 tabs. Tracking: tracking tab (not in momentum), Match log,
	 * Momentum, Overview, scatter, giving 3 or 5. Clearing first keeps repeated calls from
	 * stacking tabs.
	 */
	private fun setupTabs(match: MatchTracking) {
		// First, make sure the tabs are removed
		findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()

		// When the match is not being tracked: overview, scatter (depending on the mode), match log
		// and momentum
		if (match.data.state != State.TRACKING) {
			// In a finished match Overview comes first, so it is the fragment shown on entry.
			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.title_overview)
				.setTag(Tags.TAB_OVERVIEW))

			when (matchTrackingMode) {
				Mode.MOMENTUM -> {

				}
				Mode.SERVE_AND_RETURN -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_scatter)
						.setTag(Tags.TAB_SR_SCATTER))
				}
				Mode.RALLY -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_scatter)
						.setTag(Tags.TAB_RALLY_SCATTER))
				}
			}

			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.title_match_log)
				.setTag(Tags.TAB_MATCH_LOG))

			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.tracking_mode_momentum)
				.setTag(Tags.TAB_MOMENTUM))
		}
		// While tracking: tracking tab (depending on the mode), match log, momentum, overview and
		// scatter (depending on the mode)
		else {
			// While tracking, the mode's tracking tab comes first; for momentum matches Match log
			// is first.
			when (matchTrackingMode) {
				Mode.MOMENTUM -> {

				}
				Mode.SERVE_AND_RETURN -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_match_tracking)
						.setTag(Tags.TAB_SR_TRACKING))
				}
				Mode.RALLY -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_match_tracking)
						.setTag(Tags.TAB_RALLY_TRACKING))
				}
			}

			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.title_match_log)
				.setTag(Tags.TAB_MATCH_LOG))

			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.tracking_mode_momentum)
				.setTag(Tags.TAB_MOMENTUM))

			findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
				.newTab()
				.setText(R.string.title_overview)
				.setTag(Tags.TAB_OVERVIEW))

			when (matchTrackingMode) {
				Mode.MOMENTUM -> {

				}
				Mode.SERVE_AND_RETURN -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_scatter)
						.setTag(Tags.TAB_SR_SCATTER))
				}
				Mode.RALLY -> {
					findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout)
						.newTab()
						.setText(R.string.title_scatter)
						.setTag(Tags.TAB_RALLY_SCATTER))
				}
			}
		}


		// More than four tabs only happens while tracking a serve-and-return or rally match (5
		// tabs), so only those rows scroll; every other case fits in fixed mode.
		findViewById<TabLayout>(R.id.tab_layout).tabMode = if (findViewById<TabLayout>(R.id.tab_layout).tabCount > 4) {
			TabLayout.MODE_SCROLLABLE
		} else {
			TabLayout.MODE_FIXED
		}

		findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(this)

		// The first added tab is selected before the listener is attached, so no callback fires
		// for it; this explicit call loads its fragment.
		onTabSelected(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {}

	override fun onTabUnselected(tab: TabLayout.Tab?) {}

	/**
	 * Each selection builds a new fragment without a back-stack entry, so Back leaves the activity
	 * rather than stepping through tabs. The court fragment's flag is false for the tracking tab
	 * and true for scatter.
	 */
	override fun onTabSelected(tab: TabLayout.Tab?) {
		when (tab?.tag) {
			Tags.TAB_OVERVIEW -> {
				supportFragmentManager.replaceFragment(fragment = TrackMatchOverviewFragment.newInstance(), addToBackStack = false)
			}
			Tags.TAB_MATCH_LOG -> {
				supportFragmentManager.replaceFragment(fragment = TrackMatchMatchLogFragment.newInstance(), addToBackStack = false)
			}
			Tags.TAB_MOMENTUM -> {
				supportFragmentManager.replaceFragment(fragment = TrackMatchMomentumFragment.newInstance(), addToBackStack = false)
			}
			Tags.TAB_SR_TRACKING, Tags.TAB_RALLY_TRACKING -> {
				supportFragmentManager.replaceFragment(fragment = TrackMatchCourtFragment.newInstance(false), addToBackStack = false)
			}
			Tags.TAB_SR_SCATTER, Tags.TAB_RALLY_SCATTER -> {
				supportFragmentManager.replaceFragment(fragment = TrackMatchCourtFragment.newInstance(true), addToBackStack = false)
			}
		}

		// The title toggle belongs to the tracking popup only, so nothing changes while the
		// new-point popup is used; other tabs keep the current visibility.
		if (currentPopupType != PopupType.NEW_POINT) {
			when (tab?.tag) {
				Tags.TAB_SR_TRACKING, Tags.TAB_SR_SCATTER -> {
					setTrackingPointsPopupTitleVisibility(showSRPopupTitles)
				}
				Tags.TAB_RALLY_TRACKING, Tags.TAB_RALLY_SCATTER -> {
					setTrackingPointsPopupTitleVisibility(showRallyPopupTitles)
				}
			}
		}
	}

	/**
	 * Called once from the first match emission while tracking. Momentum matches get won/lost
	 * buttons; every other mode gets the tracking container with an options list and a serve
	 * toggle.
	 */
	private fun initPointPopups(match: MatchTracking) {
		when (match.trackingMode?.title) {
			TrackingModes.MOMENTUM.title -> {
				val pointWonButton = findViewById<MaterialButton>(R.id.new_points_button_point_won)
				pointWonButton.setOnClickListener {
					viewModel.onPointWon()
				}

				val pointLostButton = findViewById<MaterialButton>(R.id.new_points_button_point_lost)
				pointLostButton.setOnClickListener {
					viewModel.onPointLost()
				}

				// Setup set scores for the tracked player
				findViewById<TextView>(R.id.new_points_tracked_player).text = match.trackedPlayer.shortName
				findViewById<TextView>(R.id.new_points_opponent_player).text = match.opponentPlayer.shortName

				findViewById<SetHistoryView>(R.id.new_points_tracked_player_sets).apply {
					layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also { lp ->
						lp.apply {
							width = findViewById<SetHistoryView>(R.id.new_points_tracked_player_sets).calculateWidth(this@TrackMatchActivity, match)
						}
					}
				}

				findViewById<ConstraintLayout>(R.id.bottom_sheet_new_points_container).show()
			}
			else -> {
				adapterTrackingOptions = TrackingOptionsListAdapter().apply {
					// An index outside the adapter's rallyResults gives null and is ignored. A
					// picked option is a complete point, so any half-built selection is cleared
					// before it is registered.
					selectOptionHandler = Consumer { index ->
						val rallyResult = (this@apply.rallyResults?.getOrNull(index))

						if (rallyResult != null) {
							selectedCourtAreaType = null
							selectedRallyResult = null
							selectedShotType = null
							selectedSpinType = null
							selectedShotDirectionType = null
							selectedShotIntentionType = null

							viewModel.onTrackingOption(rallyResult)

							if (match.trackingMode?.title != TrackingModes.MOMENTUM.title) {
								// After a point the first tab, which while tracking is the mode's
								// tracking tab, is selected again if another tab is showing.
								if (findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition != 0) {
									findViewById<TabLayout>(R.id.tab_layout).selectTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))
								}
							}
						}
					}
				}
				// The span count of 1 is only a start; setTrackingPointsPopup sets it to 2 or 3 to
				// match the layout manager.
				itemDecoration = GridSpacingItemDecoration(1, resources.getDimension(R.dimen.activity_horizontal_margin_condensed).toInt(), false)

				val options_list = findViewById<RecyclerView>(R.id.tracking_points_options_list)
				options_list.adapter = this.adapterTrackingOptions
				options_list.addItemDecoration(itemDecoration!!)

				findViewById<TextView>(R.id.tracking_points_toggle_serve).setOnClickListener {
					// No court area is passed; both flags are true only while the serve-and-return
					// serve popup is showing, and false in the other tracking popups.
					viewModel.handleServeOutside(null, currentPopupType == PopupType.SR_TRACKING_SERVE, currentPopupType == PopupType.SR_TRACKING_SERVE)

					if (match.trackingMode?.title != TrackingModes.MOMENTUM.title) {
						if (findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition != 0) {
							findViewById<TabLayout>(R.id.tab_layout).selectTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))
						}
					}
				}

				// Setup set scores for the tracked player
				findViewById<TextView>(R.id.tracking_points_tracked_player).text = match.trackedPlayer.shortName
				findViewById<TextView>(R.id.tracking_points_opponent_player).text = match.opponentPlayer.shortName

				findViewById<SetHistoryView>(R.id.tracking_points_tracked_player_sets).apply {
					layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also { lp ->
						lp.apply {
							width = findViewById<SetHistoryView>(R.id.tracking_points_tracked_player_sets).calculateWidth(this@TrackMatchActivity, match)
						}
					}
				}

				findViewById<ConstraintLayout>(R.id.bottom_sheet_tracking_points_container).show()
			}
		}
	}

	/**
	 * Who serves comes from the current game's points, with a null point list treated as empty;
	 * before any game exists the match's first-server flag is used, and if that is null too the
	 * tracked player counts as server. The mode title then maps to a serve or return popup; any
	 * other title gives NEW_POINT.
	 */
	private fun adjustCurrentPopupType(match: MatchTracking) {
		val currentSet = match.getCurrentSet()
		val activeGame = currentSet?.currentGame
		val isPlayerCurrentServer = if (activeGame != null) {
			activeGame.isTrackedPlayerCurrentServer(activeGame.points ?: listOf())
		} else {
			match.data.isTrackedPlayerFirstServer
		}

		currentPopupType = when (match.trackingMode?.title) {
			TrackingModes.SERVER_AND_RETURN.title -> {
				if (isPlayerCurrentServer ?: true) {
					PopupType.SR_TRACKING_SERVE
				} else {
					PopupType.SR_TRACKING_RETURN
				}
			}
			TrackingModes.RALLY_DETAILS.title -> {
				if (isPlayerCurrentServer ?: true) {
					PopupType.RALLY_TRACKING_SERVE
				} else {
					PopupType.RALLY_TRACKING_RETURN
				}
			}
			else -> {
				PopupType.NEW_POINT
			}
		}
	}

	/**
	 * Picks text and shortcut results for the current popup. The listed results are filtered
	 * further in setTrackingPointsPopup, which drops DOUBLE_FAULT on a first serve.
	 */
	private fun adjustCurrentPointPopup(match: MatchTracking) {
		when (currentPopupType) {
			PopupType.NEW_POINT                        -> {
				setNewPointsPopup(match)
			}
			PopupType.SR_TRACKING_SERVE                -> {
				// An empty result list hides the options list and turns the toggle into the
				// foot-fault button.
				setTrackingPointsPopup(title = "Tap to indicate where ${match.trackedPlayer.lastName}'s serve landed.",
					boldTitle = "serve",
					rallyResults = listOf(),
					showTitle = showSRPopupTitles,
					isForServe = true,
					match = match)
			}
			PopupType.SR_TRACKING_RETURN               -> {
				// Three shortcuts here: on a first serve DOUBLE_FAULT is dropped, leaving two in a
				// 2-column grid; on a second serve all three use the 50/50/100 layout.
				setTrackingPointsPopup(title = "Tap to indicate where ${match.trackedPlayer.lastName}'s return landed, or select an option below." +
					"",
					boldTitle = "return",
					rallyResults = listOf(
						RallyResult(RallyResultType.ACE, false),
						RallyResult(RallyResultType.UN_RETURNED_SERVE, false),
						RallyResult(RallyResultType.DOUBLE_FAULT, true)),
					showTitle = showSRPopupTitles,
					isForServe = false,
					match = match)
			}
			// Four shortcuts: a first serve drops DOUBLE_FAULT to three (50/50/100 layout), while
			// a second serve keeps four in a 2-column grid.
			PopupType.RALLY_TRACKING_SERVE             -> {
				setTrackingPointsPopup(title = "Tap to indicate where ${match.trackedPlayer.lastName}'s last shot of the rally landed, " +
					"or select an option below.",
					boldTitle = "last shot of the rally",
					rallyResults = listOf(
						RallyResult(RallyResultType.ACE, true),
						RallyResult(RallyResultType.UN_RETURNED_SERVE, true),
						RallyResult(RallyResultType.DOUBLE_FAULT, false),
						RallyResult(RallyResultType.RETURN_WINNER, false)),
					showTitle = showRallyPopupTitles,
					isForServe = true,
					match = match)
			}
			PopupType.RALLY_TRACKING_RETURN            -> {
				setTrackingPointsPopup(title = "Tap to indicate where ${match.trackedPlayer.lastName}'s last shot of the rally landed, or select an option below."
					,
					boldTitle = "last shot of the rally",
					rallyResults = listOf(
						RallyResult(RallyResultType.ACE, false),
						RallyResult(RallyResultType.UN_RETURNED_SERVE, false),
						RallyResult(RallyResultType.DOUBLE_FAULT, true)),
					showTitle = showRallyPopupTitles,
					isForServe = false,
					match = match)
			}
		}
	}

	/**
	 * Undoes the banner's effect on the popup: translation back to 0 and visible again, for
	 * whichever container the popup type uses.
	 */
	private fun showCurrentPointsPopup() {
		when (currentPopupType) {
			PopupType.NEW_POINT -> {
				findViewById<ConstraintLayout>(R.id.bottom_sheet_new_points_container).translationY = 0f
				findViewById<ConstraintLayout>(R.id.bottom_sheet_new_points_container).visibility = View.VISIBLE
			}
			else -> {
				findViewById<ConstraintLayout>(R.id.bottom_sheet_tracking_points_container).translationY = 0f
				findViewById<ConstraintLayout>(R.id.bottom_sheet_tracking_points_container).visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Fills the new-point popup with current game scores, per-set games, and a ball icon beside
	 * the server.
	 */
	private fun setNewPointsPopup(match: MatchTracking) {
		findViewById<TextView>(R.id.new_points_tracked_player_score).text = match.data.trackedPlayerCurrentGameScores
		findViewById<TextView>(R.id.new_points_opponent_player_score).text = match.data.opponentPlayerCurrentGameScores

		findViewById<SetHistoryView>(R.id.new_points_tracked_player_sets).highlightCurrentSet = match.data.state == State.TRACKING
		findViewById<SetHistoryView>(R.id.new_points_tracked_player_sets).setText(match.data.trackedPlayerGamesWonInSets)
		findViewById<SetHistoryView>(R.id.new_points_opponent_player_sets).highlightCurrentSet = match.data.state == State.TRACKING
		findViewById<SetHistoryView>(R.id.new_points_opponent_player_sets).setText(match.data.opponentPlayerGamesWonInSets)

		val activeGame = match.getCurrentSet()?.currentGame
		// Server fallback chain: the current game's own check, then the match's first-server flag,
		// then true.
		val isPlayerCurrentServer = activeGame?.isTrackedPlayerCurrentServer(activeGame.points) ?: match.data.isTrackedPlayerFirstServer ?: true

		findViewById<TextView>(R.id.new_points_tracked_player).setCompoundDrawablesRelativeWithIntrinsicBounds(0,
			0,
			if (isPlayerCurrentServer) R.drawable.ic_tennis_ball_blue else 0,
			0)

		findViewById<TextView>(R.id.new_points_opponent_player).setCompoundDrawablesRelativeWithIntrinsicBounds(0,
			0,
			if (isPlayerCurrentServer) 0 else R.drawable.ic_tennis_ball_blue,
			0)
	}

	/**
	 * Fills the shared tracking container for one of the four tracking popup types, then reapplies
	 * the bottom-sheet margin once layout has run.
	 */
	private fun setTrackingPointsPopup(title: String, boldTitle: String, rallyResults: List<RallyResult>, showTitle: Boolean, isForServe: Boolean, match: MatchTracking) {
		val builder = SpannableStringBuilder(
			title)

		// boldTitle must appear in title with the same case; otherwise index is -1 and setSpan
		// rejects the range.
		val index = title.indexOf(boldTitle, ignoreCase = false)

		builder.setSpan(
			StyleSpan(Typeface.BOLD), index, index + boldTitle.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		findViewById<TextView>(R.id.tracking_points_title).text = builder

		setTrackingPointsPopupTitleVisibility(showTitle)

		// The toggle text depends on two cases: a serve popup with no shortcuts shows foot fault,
		// another serve popup shows the serve toggle, and a return popup shows the return toggle.
		if (isForServe && rallyResults.isEmpty()) {
			findViewById<TextView>(R.id.tracking_points_toggle_serve).text =
				resources.getString(R.string.foot_fault)
		} else if (isForServe) {
			findViewById<TextView>(R.id.tracking_points_toggle_serve).text =
				resources.getString(R.string.toggle_serve)
		} else {
			findViewById<TextView>(R.id.tracking_points_toggle_serve).text =
				resources.getString(R.string.toggle_return)
		}

        // On a first serve a double fault is not yet possible, so that shortcut is removed before
        // it reaches the adapter.
        val filteredRallyResults = when (match.isFirstServe()) {
            true -> rallyResults.filter { it.type != RallyResultType.DOUBLE_FAULT }
            else -> rallyResults
        }
		this.adapterTrackingOptions?.rallyResults = filteredRallyResults

		// Exactly three options get the uneven layout below; any other count, including zero, uses
		// two equal columns.
		if (filteredRallyResults.size == 3) {
			this.itemDecoration?.spanCount = 3

			// 100 spans let widths be given as percentages: positions 0 and 1 take 50 each and
			// share a row, position 2 takes all 100.
			val layoutManager = GridLayoutManager(this, 100)
			// The first two options share a row, the third one takes a full row
			layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int = if (position < 2) 50 else 100
			}
			findViewById<RecyclerView>(R.id.tracking_points_options_list).layoutManager = layoutManager
		} else {
			this.itemDecoration?.spanCount = 2
			findViewById<RecyclerView>(R.id.tracking_points_options_list).layoutManager = GridLayoutManager(this, 2)
		}

		// With no options the list is gone and the divider keeps its space but is not drawn.
		if (filteredRallyResults.isEmpty()) {
			findViewById<RecyclerView>(R.id.tracking_points_options_list).visibility = View.GONE
			findViewById<View>(R.id.tracking_points_divider_horizontal).visibility = View.INVISIBLE
		} else {
			findViewById<RecyclerView>(R.id.tracking_points_options_list).visibility = View.VISIBLE
			findViewById<View>(R.id.tracking_points_divider_horizontal).visibility = View.VISIBLE
		}

		findViewById<TextView>(R.id.tracking_points_tracked_player_score).text = match.data.trackedPlayerCurrentGameScores
		findViewById<TextView>(R.id.tracking_points_opponent_player_score).text = match.data.opponentPlayerCurrentGameScores

		findViewById<SetHistoryView>(R.id.tracking_points_tracked_player_sets).highlightCurrentSet = match.data.state == State.TRACKING
		findViewById<SetHistoryView>(R.id.tracking_points_tracked_player_sets).setText(match.data.trackedPlayerGamesWonInSets)
		findViewById<SetHistoryView>(R.id.tracking_points_opponent_player_sets).highlightCurrentSet = match.data.state == State.TRACKING
		findViewById<SetHistoryView>(R.id.tracking_points_opponent_player_sets).setText(match.data.opponentPlayerGamesWonInSets)

		val activeGame = match.getCurrentSet()?.currentGame
		val isPlayerCurrentServer = activeGame?.isTrackedPlayerCurrentServer(activeGame.points) ?: match.data.isTrackedPlayerFirstServer ?: true

		findViewById<TextView>(R.id.tracking_points_tracked_player).setCompoundDrawablesRelativeWithIntrinsicBounds(0,
			0,
			if (isPlayerCurrentServer) R.drawable.ic_tennis_ball_blue else 0,
			0)

		findViewById<TextView>(R.id.tracking_points_opponent_player).setCompoundDrawablesRelativeWithIntrinsicBounds(0,
			0,
			if (isPlayerCurrentServer) 0 else R.drawable.ic_tennis_ball_blue,
			0)

		// Unlike the ball icon above, no fallback is used here: with no current game the return
		// labels are shown. A second serve is red when the tracked player serves and green when
		// they return.
		if (activeGame?.isTrackedPlayerCurrentServer(activeGame.points) == true) {
			if (match.isFirstServe()) {
				findViewById<TextView>(R.id.tracking_points_serve).text = resources.getString(R.string.first_serve)
				findViewById<TextView>(R.id.tracking_points_serve).setTextColor(Color.BLACK)
			} else {
				findViewById<TextView>(R.id.tracking_points_serve).text = resources.getString(R.string.second_serve)
				findViewById<TextView>(R.id.tracking_points_serve).setTextColor(resources.getColor(R.color.textRed))
			}
		} else {
			if (match.isFirstServe()) {
				findViewById<TextView>(R.id.tracking_points_serve).text = resources.getString(R.string.first_serve_return)
				findViewById<TextView>(R.id.tracking_points_serve).setTextColor(Color.BLACK)
			} else {
				findViewById<TextView>(R.id.tracking_points_serve).text = resources.getString(R.string.second_serve_return)
				findViewById<TextView>(R.id.tracking_points_serve).setTextColor(resources.getColor(R.color.textGreen))
			}
		}

		// Schedule a job for updating positions of views
		Handler(Looper.getMainLooper()).post(object : Runnable {
			override fun run() {
				// Runs after the pending layout pass, so the bottom sheet height is up to date
				adjustBottomSheet(pointsCardBehavior.state)
			}
		})
	}

	/**
	 * Keeps the content frame clear of the points card: hidden gives 0, collapsed the peek height,
	 * expanded the card's measured height. Other states such as dragging or settling leave the
	 * margin as it was.
	 */
	internal fun adjustBottomSheet(newState: Int) {
		// Keep the content above the points card
		val contentLayoutParams = findViewById<FrameLayout>(R.id.content).layoutParams
		(contentLayoutParams as? ViewGroup.MarginLayoutParams)?.also { marginLayoutParams ->
			when (newState) {
				BottomSheetBehavior.STATE_HIDDEN -> {
					marginLayoutParams.bottomMargin = 0
				}
				BottomSheetBehavior.STATE_COLLAPSED -> {
					marginLayoutParams.bottomMargin = this@TrackMatchActivity.pointsCardBehavior.peekHeight
				}
				BottomSheetBehavior.STATE_EXPANDED -> {
					marginLayoutParams.bottomMargin = findViewById<CardView>(R.id.bottom_sheet_points_card).height
				}
			}

			// Reassigning the params makes the frame lay out again with the new margin.
			findViewById<FrameLayout>(R.id.content).layoutParams = marginLayoutParams
		}
	}

	/**
	 * Besides showing or hiding the title, the list's top margin is set to the condensed vertical
	 * margin when the title shows and 0 when it is hidden; setMargins also sets left, right and
	 * bottom to 0.
	 */
	private fun setTrackingPointsPopupTitleVisibility(visible: Boolean) {
		findViewById<TextView>(R.id.tracking_points_title).visibility = when (visible) {
			true -> View.VISIBLE
			else -> View.GONE
		}

		(findViewById<RecyclerView>(R.id.tracking_points_options_list).layoutParams as ViewGroup.MarginLayoutParams).apply {
			setMargins(0, when (visible) {
				true -> resources.getDimension(R.dimen.activity_vertical_margin_condensed).toInt()
				else -> 0
			}, 0, 0)
		}
	}

	/**
	 * The point being built across the court-area, option and rally-result steps; cleared when a
	 * shortcut option is picked and reset when a new court area is taken.
	 */
	private var selectedCourtAreaType: CourtAreaType? = null
	private var selectedRallyResult: RallyResult? = null
	private var selectedShotType: ShotType? = null
	private var selectedSpinType: SpinType? = null
	private var selectedShotDirectionType: ShotDirectionType? = null
	private var selectedShotIntentionType: ShotIntentionType? = null

	/**
	 * type is a Class object; anything other than ShotType, SpinType or ShotDirectionType opens
	 * the shot-intention list. The same type comes back as forType in the dialog callbacks.
	 */
	private fun openOptionsSelectionPopup(type: Any) {
		val items: List<TrackingOption>
		val title: String
		when (type) {
			ShotType::class.java            -> {
				title = "Shot"
				items = listOf(ShotType.BACK_HAND, ShotType.FORE_HAND).map { TrackingOption(it.title, null, it) }
			}
			SpinType::class.java            -> {
				title = "Spin"
				items = listOf(SpinType.SLICE, SpinType.FLAT, SpinType.TOP_SPIN).map { TrackingOption(it.title, null, it) }
			}
			ShotDirectionType::class.java   -> {
				title = "Shot Direction"
				items = listOf(ShotDirectionType.CROSS, ShotDirectionType.DOWN_THE_LINE, ShotDirectionType.INSIDE_OUT, ShotDirectionType.INSIDE_IN).map { TrackingOption(it.title, null, it) }
			}
			else                            -> {
				title = "Shot Intention"
				items = listOf(ShotIntentionType.GROUND_STROKE, ShotIntentionType.APPROACH_SHOT, ShotIntentionType.PASSING_SHOT, ShotIntentionType.VOLLEY, ShotIntentionType.LOB, ShotIntentionType.OVERHEAD, ShotIntentionType.DROP_SHOT).map { TrackingOption(it.title, null, it) }
			}
		}
		// Each option carries its enum value as tag, which handleOptionsDialogSelection casts
		// back.
		val fragment = SelectTrackingOptionDialogFragment.newInstance(title, items, true, "Skip", type)

		fragment.showDialog(supportFragmentManager, callback = this@TrackMatchActivity)
	}

	/**
	 * Skip or finishing a step comes here. SettingsUtils gives the next option type for the
	 * current one and the mode title; null means the chain is done.
	 */
	override fun handleOptionsDialogNext(forType: Any) {
		val type = SettingsUtils.getNextOptionsPopupType(forType, when (matchTrackingMode) {
			Mode.MOMENTUM -> {
				TrackingModes.MOMENTUM.title
			}
			Mode.SERVE_AND_RETURN -> {
				TrackingModes.SERVER_AND_RETURN.title
			}
			Mode.RALLY -> {
				TrackingModes.RALLY_DETAILS.title
			}
		})
		// At the end of the chain a preset rally result, such as RETURN_ERROR from an outside
		// return, registers the point at once; otherwise the rally-result dialog asks for it.
		if (type != null) {
			openOptionsSelectionPopup(type)
		} else {
			val selectedRallyResult = this.selectedRallyResult

			// If a rally result is already known, the point can be registered right away
			if (selectedRallyResult != null) {
				viewModel.onTrackingOption(selectedRallyResult, selectedCourtAreaType, selectedShotType, selectedSpinType, selectedShotDirectionType, selectedShotIntentionType)
			} else {
				// Ask for the rally result
				openRallyResultsPopup()
			}
		}
	}

	/**
	 * Stores the pick for the dialog's type, then moves on as Skip would.
	 */
	override fun handleOptionsDialogSelection(forType: Any, option: TrackingOption) {
		if (forType == ShotType::class.java) {
			// A tag of another type gives null, so the step counts as skipped.
			selectedShotType = ((option?.tag)) as? ShotType
		} else if (forType == SpinType::class.java) {
			selectedSpinType = option?.tag as? SpinType
		} else if (forType == ShotDirectionType::class.java) {
			selectedShotDirectionType = option?.tag as? ShotDirectionType
		} else if (forType == ShotIntentionType::class.java) {
			selectedShotIntentionType = option?.tag as? ShotIntentionType
		}

		handleOptionsDialogNext(forType)
	}

	/**
	 * Going back from the first option dialog has no previous type, so the court-area pick is
	 * cancelled; the null is ignored by the court-area observer.
	 */
	override fun handleOptionsDialogBack(forType: Any) {
		val type = SettingsUtils.getPreviousPopupType(forType, when (matchTrackingMode) {
			TrackMatchActivity.Mode.MOMENTUM -> {
				TrackingModes.MOMENTUM.title
			}
			TrackMatchActivity.Mode.SERVE_AND_RETURN -> {
				TrackingModes.SERVER_AND_RETURN.title
			}
			TrackMatchActivity.Mode.RALLY -> {
				TrackingModes.RALLY_DETAILS.title
			}
		})
		// The previous dialog opens with the stored picks still set, so they are kept unless
		// changed there.
		if (type != null) {
			openOptionsSelectionPopup(type)
		} else {
			viewModel.selectedCourtAreaType.value = null
		}
	}

	/**
	 * Closing any option dialog cancels the whole pick by clearing the court area.
	 */
	override fun handleOptionsDialogClose() {
		viewModel.selectedCourtAreaType.value = null
	}

	/**
	 * Offers two or four rally results chosen by popup type and court area: serve-and-return serve
	 * and return each have their own four; other popups with an in-court area get winner and
	 * opponent outcomes; outside or no area gives only the two error results.
	 */
	private fun openRallyResultsPopup() {
		val subTitle: String?
		val dialogTitle: String
		val rallyResultTopLeft: RallyResult
		val rallyResultTopRight: RallyResult
		val rallyResultBottomLeft: RallyResult?
		val rallyResultBottomRight: RallyResult?
		
		if (currentPopupType == PopupType.SR_TRACKING_SERVE) {
			// Reached when a serve landed in, since handleCourtAreaSelected skips the option
			// dialogs for this popup.
			subTitle = "Returned serve. Rally result:"
			dialogTitle = ""
			rallyResultTopLeft = RallyResult(RallyResultType.ACE, true)
			rallyResultTopRight = RallyResult(RallyResultType.UN_RETURNED_SERVE, true)
			rallyResultBottomLeft = RallyResult(RallyResultType.POINT_WON, true)
			rallyResultBottomRight = RallyResult(RallyResultType.POINT_LOST, false)
		} else if (currentPopupType == PopupType.SR_TRACKING_RETURN) {
			subTitle = "Return in. Rally result:"
			dialogTitle = ""
			rallyResultTopLeft = RallyResult(RallyResultType.RETURN_WINNER, true)
			rallyResultTopRight = RallyResult(RallyResultType.FORCED_OPPONENT_ERROR, true)
			rallyResultBottomLeft = RallyResult(RallyResultType.POINT_WON, true)
			rallyResultBottomRight = RallyResult(RallyResultType.POINT_LOST, false)
		} else if (selectedCourtAreaType != null && selectedCourtAreaType?.isOutside() == false) {
			// An in-court area outside serve-and-return lands here, for both serve and return
			// rally popups.
			subTitle = "Opponent error:"
			dialogTitle = " "
			rallyResultTopLeft = RallyResult(RallyResultType.WINNER, true)
			rallyResultTopRight = RallyResult(RallyResultType.OPPONENT_WINNER, false)
			rallyResultBottomLeft = RallyResult(RallyResultType.OPP_FORCED_ERROR, true)
			rallyResultBottomRight = RallyResult(RallyResultType.OPP_UNFORCED_ERROR, true)
		} else {
			// An outside area, or no area, leaves only the two error results and no bottom row.
			subTitle = null
			dialogTitle = " "
			rallyResultTopLeft = RallyResult(RallyResultType.UNFORCED_ERROR, false)
			rallyResultTopRight = RallyResult(RallyResultType.FORCED_ERROR, false)
			rallyResultBottomLeft = null
			rallyResultBottomRight = null
		}

		// The activity is the callback, so the choice returns through
		// handleRallyResultDialogSelection.
		val fragment = RallyResultDialogFragment.newInstance(dialogTitle, false, "Cancel", subTitle, rallyResultTopLeft, rallyResultTopRight, rallyResultBottomLeft, rallyResultBottomRight)

		fragment.showDialog(supportFragmentManager, callback = this@TrackMatchActivity)
	}

	override fun handleRallyResultDialogBack() {
		// Nothing to be done here unless a specific selection is done for this case
	}

	/**
	 * Leaving the dialog this way registers nothing and cancels the pending court-area pick.
	 */
	override fun handleRallyResultDialogNext() {
		viewModel.selectedCourtAreaType.value = null
	}

	/**
	 * Joins the chosen result with every pick made so far and registers the point.
	 */
	override fun handleRallyResultDialogSelection(result: RallyResult) {
		viewModel.onTrackingOption(result, selectedCourtAreaType, selectedShotType, selectedSpinType, selectedShotDirectionType, selectedShotIntentionType)
	}

	/**
	 * A cancel registers nothing; clearing the court area ends the pick.
	 */
	override fun handleRallyResultDialogClose() {
		// Cancel button pressed
		viewModel.selectedCourtAreaType.value = null
	}

	/**
	 * Entry point for a court-area tap. An outside serve in the serve-and-return serve popup is
	 * passed to the view model after 200 ms and leaves the selection fields untouched; every other
	 * tap starts a new selection.
	 */
	private fun handleCourtAreaSelected(courtArea: CourtAreaType) {
		// The delayed call still runs if the popup type changes during the 200 ms.
		if (courtArea.isOutside() && currentPopupType == PopupType.SR_TRACKING_SERVE) {
			// A delayed call is made
			Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
				override fun run() {
					viewModel.handleServeOutside(courtArea, false, true)
				}
			}, 200)
		} else {
			selectedCourtAreaType = courtArea
			// In the serve-and-return return popup an outside area means the return missed, so
			// RETURN_ERROR is preset and the option chain can finish without the rally-result
			// dialog.
			selectedRallyResult = if (currentPopupType == PopupType.SR_TRACKING_RETURN && courtArea?.isOutside() ?: false
			) RallyResult(RallyResultType.RETURN_ERROR, false) else null

			selectedShotType = null
			selectedSpinType = null
			selectedShotDirectionType = null
			selectedShotIntentionType = null

			when {
				// A serve that landed in skips the shot dialogs and goes straight to the rally
				// result.
				currentPopupType == PopupType.SR_TRACKING_SERVE -> {
					openRallyResultsPopup()
				}
				else -> {
					// In case options Popups have to be shown first
					val type = SettingsUtils.getNextOptionsPopupType(null, when (this@TrackMatchActivity.matchTrackingMode) {
						TrackMatchActivity.Mode.MOMENTUM -> {
							TrackingModes.MOMENTUM.title
						}
						TrackMatchActivity.Mode.SERVE_AND_RETURN -> {
							TrackingModes.SERVER_AND_RETURN.title
						}
						TrackMatchActivity.Mode.RALLY -> {
							TrackingModes.RALLY_DETAILS.title
						}
					})

					// A first option type opens the shot dialogs; otherwise a preset RETURN_ERROR
					// is registered after 200 ms, and anything else asks for the rally result.
					if (type != null) {
						openOptionsSelectionPopup(type)
					} else if (selectedRallyResult != null && selectedRallyResult?.type == RallyResultType.RETURN_ERROR) {
						// Checked non-null on the line above, and the copies below keep the values
						// of this tap for the delayed call.
						val rallyResult = selectedRallyResult!!
						val courtAreaType = selectedCourtAreaType
						val shotType = selectedShotType
						val spinType = selectedSpinType
						val shotDirectionType = selectedShotDirectionType
						val shotIntentionType = selectedShotIntentionType
						Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
							override fun run() {
								// The values of this selection are taken before the delay, so
								// another selection arriving within the delay does not change
								// them.
								viewModel.onTrackingOption(rallyResult, courtAreaType, shotType, spinType, shotDirectionType, shotIntentionType)
							}
						}, 200)
					} else {
						openRallyResultsPopup()
					}
				}
			}
		}
	}

	/**
	 * Opens the initial-score screen for the loaded match; the chosen set scores go to the view
	 * model. Nothing happens before the match is loaded.
	 */
	fun onJumpScore() {
		this.viewModel.match.value?.let { match ->
			this.router.jumpScore(this, match, object : InitialScoreFragment.Callback {
				override fun onInitialScoreSelected(setScores: List<SetScore>) {
					viewModel.handleJumpScore(setScores)
				}
			})
		}
	}

	/**
	 * A non-null margin hides the action bar and tabs, saves the current bottom margin and applies
	 * the new one. Null shows them again and restores the saved margin. Example: expanded card
	 * margin 300, filter 120, so saved 300 and applied 120; then null restores 300 and clears the
	 * save.
	 */
	private fun adjustWithLiveFilter(bottomMargin: Int? = null) {
		val contentLayoutParams = findViewById<FrameLayout>(R.id.content).layoutParams
		(contentLayoutParams as? ViewGroup.MarginLayoutParams)?.also { marginLayoutParams ->
			if (bottomMargin == null) {
				supportActionBar?.show()
				findViewById<TabLayout>(R.id.tab_layout).visibility = View.VISIBLE
			} else {
				// Tabs use GONE so the content frame can take their space while the filter is
				// active.
				supportActionBar?.hide()
				findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE

				bottomMarginBeforeLive = marginLayoutParams.bottomMargin
			}

			// Fallback order: the requested margin, then the saved one, then the current margin
			// unchanged.
			marginLayoutParams.bottomMargin = bottomMargin ?: bottomMarginBeforeLive ?: marginLayoutParams.bottomMargin
			findViewById<FrameLayout>(R.id.content).layoutParams = marginLayoutParams

			// Clearing only on the null path means the next filter start saves a fresh margin.
			if (bottomMargin == null) {
				bottomMarginBeforeLive = null
			}
		}
	}

	override fun onButtonPressed(whichButton: Int, result: Array<out Any?>) {
	}

	/**
	 * The qualified super picks which interface's default body runs for this listener.
	 */
	override fun onShowListener(dialog: DialogInterface) {
		super<SelectTrackingOptionDialogFragment.Callback>.onShowListener(dialog)
	}
}
