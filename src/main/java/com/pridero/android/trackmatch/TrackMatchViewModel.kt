/*
 * Drives live tracking of one match. The UI calls prepare with a match UUID, then reports points,
 * serve faults, jump scores and undos, and the ViewModel hands each to a PointEvaluator or
 * JumpScoreEvaluator built from the loaded match and the game and set type lists. Every evaluator
 * and database call goes through onTransaction, so they run one at a time off the main thread.
 * Evaluator callbacks post back to the main looper to update the LiveData the UI observes. prepare
 * must set the UUID before match is first read, because match is lazy and binds to the UUID it
 * sees then.
 */
package com.pridero.android.trackmatch

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridero.android.R
import com.pridero.android.application.PrideRoApplication
import com.pridero.android.evaluator.JumpScoreEvaluator
import com.pridero.android.evaluator.PointEvaluator
import com.pridero.android.extension.observeOnce
import com.pridero.android.lifecycle.IViewModel
import com.pridero.android.lifecycle.MergerLiveData
import com.pridero.android.lifecycle.SingleLiveEvent
import com.pridero.android.persistence.bo.CourtAreaType
import com.pridero.android.persistence.bo.CourtSide
import com.pridero.android.persistence.bo.GameTracking
import com.pridero.android.persistence.bo.MatchFilter
import com.pridero.android.persistence.bo.MatchSetTracking
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.bo.PointTracking
import com.pridero.android.persistence.bo.RallyResult
import com.pridero.android.persistence.bo.RallyResultType
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.bo.ShotDirectionType
import com.pridero.android.persistence.bo.ShotIntentionType
import com.pridero.android.persistence.bo.ShotType
import com.pridero.android.persistence.bo.SpinType
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.NoteKeyword
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.State
import com.pridero.android.persistence.models.TrackingModes
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.support.Filter
import com.pridero.android.util.SettingsUtils
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackMatchViewModel @Inject constructor(private val database: AppDatabase) : ViewModel(), IViewModel {

    /**
     * Empty until prepare assigns it. match reads it only on first access, so reading match
     * earlier binds the query to the empty UUID for the ViewModel's lifetime.
     */
    private var trackedMatchUUID: String = ""

    val noteKeywords: LiveData<List<NoteKeyword>> = database.noteKeywords

    /**
     * Lazy, so the query is created once on first read and never rebuilt. Later changes to
     * trackedMatchUUID do not reach it.
     */
    val match: LiveData<MatchTracking> by lazy {
        database.loadMatchTracking(trackedMatchUUID)
    }

    /**
     * filterMatchSets mutates this single instance in place and re-sets it on matchFilter, so
     * observers receive the same object every time.
     */
    private val trackedMatchFilter by lazy { MatchFilter() }
    val matchFilter: MutableLiveData<MatchFilter> by lazy { MutableLiveData(trackedMatchFilter) }

    private val gameTypes: LiveData<List<GameType>> = database.gameTypes
    private val setTypes: LiveData<List<SetType>> = database.setTypes

    val matchState: LiveData<State> by lazy {
        // A missing match, data or state maps to FINISHED. distinctUntilChanged drops repeated
        // values, so observers see only real state transitions.
        Transformations.distinctUntilChanged(Transformations.map(match) { it?.data?.state ?: State.FINISHED })
    }

    /**
     * These carry game UUIDs. prepare fills them from an IO thread with postValue.
     */
    val showPoint = MutableLiveData<String>()
    val scrollToPoint = MutableLiveData<String>()
    val showLastPoint = MutableLiveData<Boolean>()
    val showMatchAnalysis = SingleLiveEvent<Void>()

    /**
     * Consecutive points won and lost in momentum mode. After any call to checkPointStreakBroken,
     * one counter is zero and the other is at least one.
     */
    private val winningStreak = AtomicInteger(0)
    private val losingStreak = AtomicInteger(0)
    /**
     * The first value is true when a winning streak ended and false for a losing one. The second
     * is the length of the streak that ended.
     */
    val streakBroken = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Set true after a point when the match allows a court-side change for the deciding point.
     * Nothing in this class sets it back to false.
     */
    val deuceDecidingPoint = MutableLiveData(false)

    /* Stats start */

    val overviewFilters = MutableLiveData<List<Filter>>()
    val hideCourtAreas = MutableLiveData(false)
    val selectedCourtSide = MutableLiveData(CourtSide.None)
    val selectedCourtAreaType = MutableLiveData<CourtAreaType>()
    val courtFilters = MutableLiveData<List<Filter>>()
    val liveFiltersEvent = SingleLiveEvent<Int>()
    val serveStatsExpanded = MutableLiveData<Boolean>()
    val returnStatsExpanded = MutableLiveData<Boolean>()

    /* Stats end */

    private var pointEvaluator: PointEvaluator? = null
    private var jumpScoreEvaluator: JumpScoreEvaluator? = null
    /**
     * A view of IO with parallelism 1, so at most one transaction runs at a time. Evaluator and
     * database work therefore never overlaps.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private val lock = ReentrantLock()

    override fun start() {
        super.start()
    }

    /**
     * Shared by addPoint and undoPoint. Its methods are invoked from the IO transaction, so every
     * LiveData write is posted to the main looper, where setting value is allowed.
     */
    private val pointEvaluatorCallback = object : PointEvaluator.Callback {

        override fun onPointAddSuccess(
            point: PointTracking,
            newGame: GameTracking?,
            newSet: MatchSetTracking?,
            isMatchFinished: Boolean
        ) {
            // Runs 500 ms later and reads match.value at that moment, not at callback time.
            Handler(Looper.getMainLooper()).postDelayed({
                // success always shows last point
                showLastPoint.value = true

                // Streak alerts apply only when the tracking mode title equals MOMENTUM's,
                // tracking settings exist, and the streak option is enabled.
                if (match.value?.trackingMode?.title == TrackingModes.MOMENTUM.title) {
                    SettingsUtils.trackingSettings?.let {
                        if (it.isPointStreakBrokenEnabled) {
                            checkPointStreakBroken(point.data.isPointScoredByTrackedPlayer)
                        }
                    }
                }

                // reset UI
                selectedCourtAreaType.value = null
                selectedCourtSide.value = CourtSide.None
                // Also clears the side stored on the current game, so the next point falls back to
                // the tracked player's side unless the user picks one.
                match.value?.getCurrentSet()?.currentGame?.selectedCourtSide = CourtSide.None

                if (match.value?.canChangeCourtSideIfForDecidingPoint() == true) {
                    deuceDecidingPoint.value = true
                }
            }, 500)
        }

        override fun onPointDeleteSuccess(
            point: PointTracking,
            deletedGame: GameTracking?,
            deletedSet: MatchSetTracking?
        ) {
            Handler(Looper.getMainLooper()).post {
                selectedCourtAreaType.value = null
            }
        }

        override fun onError() {
            Handler(Looper.getMainLooper()).post {
                selectedCourtAreaType.value = null
            }
        }
    }

    fun prepare(matchUuid: String) {
        trackedMatchUUID = matchUuid

        // starts tracking once the match, game and set types are loaded
        MergerLiveData().apply {
            addSource(match)
            addSource(gameTypes)
            addSource(setTypes)
        }.observeOnce(
            Observer {
                // The lock covers only the launch of the transaction. The work inside runs later
                // on the single-thread dispatcher.
                lock.withLock {
                    onTransaction {
                        createEvaluatorsIfRequired()

                        // After startTracking, isTracking chooses the target. While tracking, the
                        // current game's UUID goes to showPoint; otherwise the last game of the
                        // last set goes to scrollToPoint. If evaluators could not be created,
                        // isTracking is null and the scroll branch runs.
                        pointEvaluator?.startTracking()
                        if (pointEvaluator?.isTracking() == true) {
                            showPoint.postValue(match.value?.getCurrentSet()?.currentGame?.data?.uuid)
                        } else {
                            scrollToPoint.postValue(match.value?.getLastSet()?.lastGame?.data?.uuid)
                        }
                    }
                }
            }
        )
    }

    fun onPointWon() {
        addPoint(true)
    }

    fun onPointLost() {
        addPoint(false)
    }

    fun updatePoint(point: PointTracking, notes: String) {
        // Runs off the main thread. The completion callback is empty, so nothing here reacts when
        // the update finishes.
        onTransaction { database.updatePoint(point, notes) {} }
    }

    fun updateMatchDetails(details: String) {
        // If match has not loaded when the transaction runs, nothing is written.
        onTransaction { match.value?.let { database.updateMatch(it, details) {} } }
    }

    fun deleteMatch() {
        onTransaction { database.deleteMatch(trackedMatchUUID) }
    }

    fun filterMatchSets(setUuids: List<String>) {
        (trackedMatchFilter.filterBySets as MutableList<String>).apply {
            clear()
            addAll(setUuids)
        }
        matchFilter.value = trackedMatchFilter
    }

    fun onTrackingOption(
        rallyResult: RallyResult,
        courtAreaType: CourtAreaType? = null,
        shotType: ShotType? = null,
        spinType: SpinType? = null,
        shotDirectionType: ShotDirectionType? = null,
        shotIntentionType: ShotIntentionType? = null
    ) {

        // The tapped side is kept only when it is not None and the scoring rule has
        // deuceDecidingPoint true. Example: LEFT selected while deuceDecidingPoint is false uses
        // the current game's tracked-player side. With no loaded match, courtSide becomes null.
        var courtSide = selectedCourtSide.value

        val isPointScoredByTrackedPlayer = rallyResult.isPointForTrackedPlayer
        if (courtSide == CourtSide.None || match.value?.scoringRule?.deuceDecidingPoint != true) {
            courtSide = match.value?.getCurrentSet()?.currentGame?.trackedPlayerCurrentCourtSide()
        }

        addPoint(
            isScoredByTrackedPlayer = isPointScoredByTrackedPlayer,
            courtAreaType = courtAreaType,
            courtSide = courtSide,
            rallyResult = rallyResult,
            shotType = shotType,
            spinType = spinType,
            shotDirectionType = shotDirectionType,
            shotIntentionType = shotIntentionType
        )
    }

    /**
     * Handles a serve landing outside.
     *
     * @param [courtAreaType] the provided court area if out from serve
     * @param [isFootFault] indicates FOOTFAULT if true, DOUBLEFAULT if false
     * @param [canSavePoint] when true and not on the first serve, the point is added directly
     */
    fun handleServeOutside(courtAreaType: CourtAreaType?, isFootFault: Boolean, canSavePoint: Boolean) {
        val match = match.value ?: return // no tracking
        val currentSet = match.getCurrentSet() ?: return // no tracking
        val currentGame = currentSet.currentGame ?: return // no tracking
        val courtSide = selectedCourtSide.value

        // On a first serve, or when saving is not allowed, the fault goes through
        // handleServeOutsideHelper without adding a point here. Otherwise a FOOT_FAULT or
        // DOUBLE_FAULT point is added, with the flag set to the negation of whether the tracked
        // player serves on the current game's points.
        if (match.isFirstServe() || !canSavePoint) {
            handleServeOutsideHelper(
                courtAreaType = courtAreaType,
                isFootFault = isFootFault
            )
        } else {
            val rallyResult = RallyResult(
                if (isFootFault) RallyResultType.FOOT_FAULT else RallyResultType.DOUBLE_FAULT,
                !currentGame.isTrackedPlayerCurrentServer(currentGame.points)
            )

            // add point
            addPoint(
                isScoredByTrackedPlayer = rallyResult.isPointForTrackedPlayer,
                courtAreaType = courtAreaType,
                courtSide = if (courtSide != CourtSide.None && match.scoringRule.deuceDecidingPoint) {
                    // use the selected side for deuce/deciding point
                    courtSide
                } else {
                    // otherwise the tracked player's current side
                    currentGame.trackedPlayerCurrentCourtSide()
                },
                rallyResult = rallyResult
            )
        }
    }

    fun handleJumpScore(setScores: List<SetScore>) {
        // An empty score list does nothing: no evaluator creation and no transaction.
        if (setScores.isEmpty()) {
            return
        }
        // Runs before the lock. If match has not loaded, both evaluators stay null and the jump
        // score call below is skipped silently.
        createEvaluatorsIfRequired()
        lock.withLock {
            onTransaction {
                jumpScoreEvaluator?.handleJumpScore(setScores, object : JumpScoreEvaluator.Callback {
                    override fun onJumpScoreSuccess() {
                        Handler(Looper.getMainLooper()).post {
                            // Success and failure both clear the selected court area. Only failure
                            // shows a long toast.
                            showLastPoint.setValue(true)
                            selectedCourtAreaType.setValue(null)
                        }
                    }

                    override fun onJumpScoreError() {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                PrideRoApplication.context,
                                R.string.jump_score_error,
                                Toast.LENGTH_LONG
                            ).show()
                            selectedCourtAreaType.setValue(null)
                        }
                    }
                })
            }
        }
    }

    fun undoPoint() {
        // Nothing happens until the match has loaded.
        if (match.value == null) {
            return
        }

        createEvaluatorsIfRequired()

        lock.withLock {
            onTransaction {
                // Uses the same callback as addPoint, so a successful undo clears the selected
                // court area via onPointDeleteSuccess.
                pointEvaluator?.undoPoint(pointEvaluatorCallback)
            }
        }
    }

    /**
     * Runs the block on the IO dispatcher, one block at a time, inside viewModelScope, so pending
     * work is cancelled when the ViewModel is cleared. The caller returns right away.
     */
    private fun onTransaction(block: () -> Unit) {
        viewModelScope.launch {
            withContext(dispatcher) {
                block()
            }
        }
    }

    private fun addPoint(
        isScoredByTrackedPlayer: Boolean,
        courtAreaType: CourtAreaType? = null,
        courtSide: CourtSide? = null,
        rallyResult: RallyResult? = null,
        shotType: ShotType? = null,
        spinType: SpinType? = null,
        shotDirectionType: ShotDirectionType? = null,
        shotIntentionType: ShotIntentionType? = null
        ) {

        // Points reported before the match loads are dropped, not queued.
        if (match.value == null) {
            return
        }

        createEvaluatorsIfRequired()

        // The lock is held only while the coroutine is launched; the dispatcher runs one
        // transaction at a time, so the evaluator calls run in the order they were made.
        lock.withLock {
            onTransaction {
                pointEvaluator?.addPoint(
                    isScoredByTrackedPlayer = isScoredByTrackedPlayer,
                    courtAreaType = courtAreaType,
                    courtSide = courtSide,
                    rallyResult = rallyResult,
                    shotType = shotType,
                    spinType = spinType,
                    shotDirectionType = shotDirectionType,
                    shotIntentionType = shotIntentionType,
                    pointEvaluatorCallback
                )
            }
        }
    }

    /**
     * Example: the tracked player lost four in a row, so losingStreak is 4. A won point resets it
     * to 0 and returns 4. Since 4 ≥ STREAK_THRESHOLD, (false, 4) is set, and winningStreak becomes
     * 1. Setting value requires the main thread, which holds here because the caller runs in the
     * posted block.
     */
    private fun checkPointStreakBroken(isScoredByTrackedPlayer: Boolean) {
        if (isScoredByTrackedPlayer) {
            val losingStreak = losingStreak.getAndSet(0)
            if (losingStreak >= STREAK_THRESHOLD) {
                streakBroken.value = Pair(false, losingStreak)
            }
            winningStreak.incrementAndGet()
        } else {
            val winningStreak = winningStreak.getAndSet(0)
            if (winningStreak >= STREAK_THRESHOLD) {
                streakBroken.value = Pair(true, winningStreak)
            }
            losingStreak.incrementAndGet()
        }
    }

    private fun handleServeOutsideHelper(courtAreaType: CourtAreaType?, isFootFault: Boolean) {
        // Same guard as addPoint: a fault reported before the match loads is dropped.
        if (match.value == null) { // won't proceed if no ongoing tracking
            return
        }

        createEvaluatorsIfRequired()

        lock.withLock {
            onTransaction {
                pointEvaluator?.handleServeOutside(
                    courtAreaType,
                    isFootFault,
                    {
                        Handler(Looper.getMainLooper()).post {
                            selectedCourtAreaType.value = null
                        }
                    }
                )
            }
        }
    }

    /**
     * Each evaluator is built once with the MatchTracking value present at that moment plus the
     * set and game type LiveData. Calls made before the match loads return here and leave both
     * evaluators null.
     */
    private fun createEvaluatorsIfRequired() {
        val match = match.value ?: return // no tracking

        if (pointEvaluator == null) {
            pointEvaluator = PointEvaluator(match, setTypes, gameTypes, database)
        }

        if (jumpScoreEvaluator == null) {
            jumpScoreEvaluator = JumpScoreEvaluator(match, setTypes, gameTypes, database)
        }
    }

    companion object {
        /**
         * A streak must reach three consecutive points before its end is reported; a streak of 2
         * that ends sets nothing.
         */
        const val STREAK_THRESHOLD = 3
    }
}
