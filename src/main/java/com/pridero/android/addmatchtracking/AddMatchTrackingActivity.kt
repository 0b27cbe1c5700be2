/*
 * Runs a multi-step setup flow for starting match tracking, with one activity hosting a series of
 * fragments that it swaps in response to one-off events from AddMatchTrackingViewModel. The view
 * model holds every selection (tracking mode, scoring rule, tracked and opponent players, initial
 * scores), so child screens read and write that shared state rather than passing results back
 * through arguments. Child fragments report back through the ChoicesListFragment,
 * CreatePlayerFragment and InitialScoreFragment callbacks, and an accepted choice writes the view
 * model and then pops the current screen through onBackPressed. When the start event fires, the
 * view model builds the match, the router opens tracking, and this activity finishes.
 */
package com.pridero.android.addmatchtracking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.application.Launcher
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar
import com.pridero.android.injector.Injector
import com.pridero.android.persistence.bo.SetScore
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.purchases.IAPHelper
import com.pridero.android.support.ChoicesListFragment

/**
 * Hosts every setup screen and acts as the callback target for the child fragments, so the child
 * fragments never talk to the view model directly.
 */
class AddMatchTrackingActivity : InjectableFragmentActivity(),
    ChoicesListFragment.Callback,
    CreatePlayerFragment.Callback,
    InitialScoreFragment.Callback {

    /**
     * Tags that tell a shared child fragment which selection it is editing. getHandler and
     * onSelectExistingPlayer dispatch on these strings, and getHandler throws for any tag it does
     * not know, so a new key needs a branch there.
     */
    private object Keys {
        const val KEY_TRACKING_MODE = "TRACKING_MODE"
        const val KEY_SCORING_RULE = "SCORING_RULE"
        const val KEY_TRACKED_PLAYER = "TRACKED_PLAYER"
        const val KEY_OPPONENT_PLAYER = "OPPONENT_PLAYER"
    }

    /**
     * Lazy, so the view model is first obtained inside onCreate, once the activity is attached.
     */
    private val viewModel: AddMatchTrackingViewModel by lazy {
        obtainViewModel(AddMatchTrackingViewModel::class.java)
    }

    private val router: Router by lazy {
        Injector.provideRouter()
    }

    /**
     * Back first unwinds the fragment back stack one screen at a time. Only at the root screen,
     * when the count is 0, does it close the activity with the right-slide animation.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            // Placed after finish() so the custom animation replaces the default closing
            // transition.
            overridePendingTransition(
                Launcher.Animations.SLIDE_IN_RIGHT.first,
                Launcher.Animations.SLIDE_IN_RIGHT.second)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // Runs before setupObservers, so the observers attach only after the view model has
        // started.
        viewModel.start()
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        setSupportToolbar()
        setDisplayShowTitleEnabled(true)
        setDisplayHomeAsUpEnabled(true)
        // A recreated activity keeps its restored fragments and back stack.
        if (supportFragmentManager.fragments.isEmpty()) {
            replaceFragment(AddMatchTrackingFragment.newInstance(), false)
        }
    }

    private fun setupObservers() {
        viewModel.selectTrackingModeEvent.observe(this, Observer {
            replaceFragment(ChoicesListFragment.newInstance(Keys.KEY_TRACKING_MODE), true)
        })

        viewModel.selectScoringRuleEvent.observe(this, Observer {
            replaceFragment(ChoicesListFragment.newInstance(Keys.KEY_SCORING_RULE), true)
        })


        viewModel.selectTrackedPlayerEvent.observe(this, Observer {
            // Clears the search text before the picker opens, so a query left from the other
            // player picker does not filter this list.
            viewModel.playersFilterQuery.value = ""
            replaceFragment(
                ChooseMatchPlayerFragment.newInstance(
                    Keys.KEY_TRACKED_PLAYER,
                    R.string.title_tracked_player
                ), true)
        })

        viewModel.selectOpponentPlayerEvent.observe(this, Observer {
            viewModel.playersFilterQuery.value = ""
            replaceFragment(
                ChooseMatchPlayerFragment.newInstance(
                    Keys.KEY_OPPONENT_PLAYER,
                    R.string.title_opponent_player
                ), true)
        })

        viewModel.selectCreatePlayerEvent.observe(this, Observer {
            // A null event payload is passed on as an empty string.
            replaceFragment(CreatePlayerFragment.newInstance(it ?: ""), true)
        })

        // Checks run in a fixed order: scoring rule first, then both players. For example, with a
        // rule set but no opponent, only the select_both_players toast appears and no screen
        // opens.
        viewModel.selectInitialScoreEvent.observe(this, Observer {
            val scoringRule = viewModel.selectedScoringRule.value
            if (scoringRule == null) {
                Toast.makeText(this, R.string.select_scoring_rule, Toast.LENGTH_LONG)
                    .show()
                return@Observer
            }
            val trackedPlayer = viewModel.selectedTrackedPlayer.value
            val opponentPlayer = viewModel.selectedOpponentPlayer.value
            if (trackedPlayer == null || opponentPlayer == null) {
                Toast.makeText(this, R.string.select_both_players, Toast.LENGTH_LONG)
                    .show()
                return@Observer
            }
            // Passes the currently stored initial scores. These may be null, or the empty list
            // that a scoring-rule change writes.
            replaceFragment(
                InitialScoreFragment.newInstance(
                    scoringRule,
                    trackedPlayer,
                    opponentPlayer,
                    viewModel.selectedInitialScores.value,
                    null,
                    isInitialScore = true
                ),
                true
            )
        })

        viewModel.startMatchTrackingEvent.observe(this, Observer {
            // The callback receives the created match. This activity finishes after routing, so
            // leaving the tracking screen does not return here; the left-slide animation replaces
            // the default transition.
            viewModel.startTracking { match ->
                router.trackMatch(this, match.data)
                finish()
                overridePendingTransition(
                    Launcher.Animations.SLIDE_IN_LEFT.first,
                    Launcher.Animations.SLIDE_IN_LEFT.second)
            }
        })
    }

    /**
     * Stores the scores before popping, so the root screen sees them once it is shown again.
     */
    override fun onInitialScoreSelected(setScores: List<SetScore>) {
        viewModel.selectedInitialScores.value = setScores
        onBackPressed()
    }

    /**
     * Builds a fresh handler on each call. Each handler reads the view model's LiveData at call
     * time rather than capturing values, so the list always reflects the current selections.
     */
    override fun getHandler(key: String): ChoicesListFragment.Handler<*> {
        return when(key) {
            Keys.KEY_TRACKING_MODE ->
                object : ChoicesListFragment.Handler<TrackingMode> {
                    override fun getChoices() = viewModel.trackingModes

                    override fun getChoiceID(choice: TrackingMode) = choice.uuid
                    override fun getChoiceText(choice: TrackingMode) = choice.title
                    override fun getSelectedChoiceID() =
                        viewModel.selectedTrackingMode.value?.uuid

                    override fun onSelectionChanged(position: Int, choice: TrackingMode) {
                        when {
                            // Position 0 is always selectable, and the other positions need a
                            // valid subscription. Otherwise the selection stays unchanged and, for
                            // example, tapping position 2 opens the purchase screen 600 ms later
                            // on the main looper.
                            IAPHelper.isSubscriptionValid || position == 0 -> {
                                viewModel.selectedTrackingMode.value = choice
                            }
                            else -> {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    router.openPurchase(
                                        this@AddMatchTrackingActivity
                                    )
                                }, 600L)
                            }
                        }
                    }

                    // Without a subscription only the first choice is available
                    override fun isChoiceEnabled(position: Int, choice: TrackingMode): Boolean {
                        return IAPHelper.isSubscriptionValid || position == 0
                    }

                    override fun getTitleResId() = R.string.title_tracking_mode
                }

            Keys.KEY_SCORING_RULE -> object : ChoicesListFragment.Handler<ScoringRule> {

                override fun getChoices() = viewModel.scoringRules

                override fun getChoiceID(choice: ScoringRule) = choice.uuid
                override fun getChoiceText(choice: ScoringRule) = choice.title
                override fun getChoiceDescription(choice: ScoringRule) = choice.details
                override fun getSelectedChoiceID() =
                    viewModel.selectedScoringRule.value?.uuid

                override fun onSelectionChanged(position: Int, choice: ScoringRule) {
                    when {
                        IAPHelper.isSubscriptionValid || position == 0 -> {
                            viewModel.selectedScoringRule.value = choice
                            // Changing the rule drops any initial scores, so scores entered under
                            // the earlier rule are not carried into the new one.
                            viewModel.selectedInitialScores.value = emptyList()
                        }
                        else -> {
                            // Same gating as the tracking-mode list: the selection is left
                            // unchanged and the purchase screen opens after the delay.
                            Handler(Looper.getMainLooper()).postDelayed({
                                router.openPurchase(
                                    this@AddMatchTrackingActivity
                                )
                            }, 600L)
                        }
                    }
                }

                // Must agree with the check in onSelectionChanged, so the choices shown as enabled
                // are exactly the ones that get stored.
                override fun isChoiceEnabled(position: Int, choice: ScoringRule): Boolean {
                    return IAPHelper.isSubscriptionValid || position == 0
                }

                override fun getTitleResId() = R.string.title_scoring_rule
            }

            Keys.KEY_TRACKED_PLAYER -> object : ChoicesListFragment.Handler<Player> {

                override fun getChoices() = viewModel.players

                override fun getChoiceID(choice: Player) = choice.uuid
                override fun getChoiceText(choice: Player) = choice.displayName
                override fun getSelectedChoiceID() =
                    viewModel.selectedTrackedPlayer.value?.uuid

                override fun onSelectionChanged(position: Int, choice: Player) {
                    viewModel.selectedTrackedPlayer.value = choice
                }

                // Makes the current opponent unclickable, so one player cannot fill both roles.
                // While no opponent is selected, the comparison is made against null.
                override fun isClickEnabled(position: Int, choice: Player): Boolean {
                    return choice.uuid != viewModel.selectedOpponentPlayer.value?.uuid
                }

                override fun getTitleResId() = R.string.title_scoring_rule
            }

            Keys.KEY_OPPONENT_PLAYER -> object : ChoicesListFragment.Handler<Player> {

                override fun getChoices() = viewModel.players

                override fun getChoiceID(choice: Player) = choice.uuid
                override fun getChoiceText(choice: Player) = choice.displayName
                override fun getSelectedChoiceID() =
                    viewModel.selectedOpponentPlayer.value?.uuid

                override fun onSelectionChanged(position: Int, choice: Player) {
                    viewModel.selectedOpponentPlayer.value = choice
                }

                // Mirror of the tracked-player rule: the player already chosen as tracked cannot
                // be clicked here.
                override fun isClickEnabled(position: Int, choice: Player): Boolean {
                    return choice.uuid != viewModel.selectedTrackedPlayer.value?.uuid
                }

                override fun getTitleResId() = R.string.title_scoring_rule
            }

            else -> throw RuntimeException("No handler found for key $key")
        }
    }

    /**
     * The list fragment calls this after a handler accepted or rejected a tap, and it pops the
     * list screen.
     */
    override fun onChoiceSelected() {
        onBackPressed()
    }

    /**
     * Stores the new player through the view model, then runs it through the same same-player
     * check as a pick from the list.
     */
    override fun onCreatePlayer(key: String, player: Player) {
        viewModel.createPlayer(player)
        onSelectExistingPlayer(key, player)
    }

    /**
     * Matches players by uuid. A player already holding the other role is rejected with a toast
     * and the selection stays unchanged; otherwise the player is stored and the picker is popped.
     */
    override fun onSelectExistingPlayer(key: String, player: Player) {
        when(key) {
            Keys.KEY_TRACKED_PLAYER -> {
                if (player.uuid == viewModel.selectedOpponentPlayer.value?.uuid) {
                    Toast.makeText(this, R.string.error_same_player_message, Toast.LENGTH_LONG)
                        .show()
                } else {
                    viewModel.selectedTrackedPlayer.value = player
                    onBackPressed()
                }
            }

            Keys.KEY_OPPONENT_PLAYER -> {
                if (player.uuid == viewModel.selectedTrackedPlayer.value?.uuid) {
                    Toast.makeText(this, R.string.error_same_player_message, Toast.LENGTH_LONG)
                        .show()
                } else {
                    viewModel.selectedOpponentPlayer.value = player
                    onBackPressed()
                }
            }
        }

        onBackPressed()
    }
}
