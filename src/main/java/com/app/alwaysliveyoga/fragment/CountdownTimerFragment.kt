/*
 * Runs a guided meditation countdown. Five setup panels collect the total length, the beep sound,
 * the interval, and a beep rate for before and after that interval; then a sixth panel runs a
 * countdown that beeps at the "before" rate until the interval has elapsed and at the "after" rate
 * from then on. updateUI keeps one panel visible at a time, updateButtons sets the start and pause
 * buttons from timerState, and updateCountDownText renders remainingTime as HH:MM:SS. startTimer,
 * pauseTimer and stopTimer move timerState between its three values. onStop writes the settings
 * and timer fields through PrefUtil and onStart reads them back, resuming a running session from
 * its saved end time.
 */
package com.app.alwaysliveyoga.fragment

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.app.alwaysliveyoga.R
import com.app.alwaysliveyoga.ThankYouActivity
import com.borabor.threeinone.util.ButtonUtil
import com.borabor.threeinone.util.PrefUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.concurrent.TimeUnit

class CountdownTimerFragment : Fragment() {

    /**
     * Beep player for the selected sound, started on each beep tick; setSound owns it and releases
     * the old instance before creating the next.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Picks which beep rate onTick uses: false means beepIntervalBefore, true means
     * beepIntervalAfter. onTick sets it once the interval has elapsed; onFinish and stopTimer
     * reset it.
     */
    private var intervalPassed = false
    /**
     * Wall-clock milliseconds at which the running countdown reaches zero. startTimer sets it,
     * onStop saves it, and onStart uses it to recompute remainingTime after the fragment comes
     * back.
     */
    private var endTime: Long = 0L
    /**
     * Milliseconds left on the countdown, overwritten on every tick and read by
     * updateCountDownText for the display.
     */
    private var remainingTime: Long = 0L
    /**
     * Total session length in milliseconds; elapsed time in onTick is startTime - remainingTime.
     */
    private var startTime: Long = 0L
    /**
     * Interval length in milliseconds, derived from the interval seek bar as minutes × 60000.
     */
    private var interval: Long = 0L
    /**
     * Beep rates in milliseconds, derived from their seek bars as seconds × 1000; onTick only
     * compares whole seconds.
     */
    private var beepIntervalBefore: Long = 0L
    private var beepIntervalAfter: Long = 0L
    /**
     * Selected beep sound, 1 to 4. The sound rows set it, onStop saves it, and setSound reloads
     * it.
     */
    private var selectedSoundIndex: Int = 1
    private var timer: CountDownTimer? = null
    private var timerState = TimerState.Stopped
    /**
     * Total-time parts keyed "hour", "minute" and "second". The start button and the last Next
     * button read all three keys with !!, so each key has to be present by then; this code itself
     * only writes "minute".
     */
    private var sbProgressList: HashMap<String, Int> = HashMap<String, Int>()

    /**
     * Countdown lifecycle. Only Stopped makes the start button compute a fresh length; Paused
     * resumes from the current remainingTime.
     */
    enum class TimerState {
        Stopped, Paused, Running
    }

    /**
     * Each value selects one of the six panels in updateUI, listed in the order the Next buttons
     * move through them.
     */
    enum class UserState {
        TotalTime, Sound, Interval, BeforeInterval, AfterInterval, Meditate
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_countdown_timer, container, false)
    }

    /**
     * Wires every listener. It runs before onStart, and onStart then overwrites the settings
     * fields and seek bars with the saved values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial beep player; onStart's setSound releases it and loads the saved sound instead.
        mediaPlayer = MediaPlayer.create(context, R.raw.sound1);

        requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).setOnClickListener {
            ButtonUtil.vibratePhone(requireContext())

            // A fresh run is built from the three parts plus one extra second. stopTimer later
            // sets remainingTime to startTime - 1000, so after a stop the display shows the chosen
            // length without that extra second.
            if (timerState ==  TimerState.Stopped) {
                val progress: Long =
                    (sbProgressList["hour"]!!.toLong() * 3600000) +
                            (sbProgressList["minute"]!!.toLong() * 60000) +
                            (sbProgressList["second"]!!.toLong() * 1000) + 1000
                remainingTime = progress
                startTime = remainingTime
            }
            // From Paused, this resumes with the remainingTime kept from the last tick.
            startTimer()
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).setOnClickListener {
            ButtonUtil.vibratePhone(requireContext())
            pauseTimer()
        }

        // Keeps the minute label, the "minute" entry and the timer text in step while dragging.
        // For example, hour 0, progress 12 and second 0 format as "00:12:00".
        requireView().findViewById<SeekBar>(R.id.sbMinuteTM)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueTM)
                        .setText(progress.toString())
                    sbProgressList["minute"] = progress
                    requireView().findViewById<TextView>(R.id.tvCountdownTimer).text =
                        String.format(
                            "%02d:%02d:%02d",
                            sbProgressList["hour"],
                            progress,
                            sbProgressList["second"]
                        )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // Repeats the same three writes with the seek bar's final position.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    sbProgressList["minute"] = seekBar!!.progress
                    requireView().findViewById<TextView>(R.id.tvMinutesValueTM)
                        .setText(seekBar.progress.toString())
                    requireView().findViewById<TextView>(R.id.tvCountdownTimer).text =
                        String.format(
                            "%02d:%02d:%02d",
                            sbProgressList["hour"],
                            seekBar.progress,
                            sbProgressList["second"]
                        )
                }
            })

        // Interval seek bar in minutes; for example, progress 10 gives interval = 600000 ms.
        requireView().findViewById<SeekBar>(R.id.sbMinuteInterval)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueInterval)
                        .setText(progress.toString())
                    interval = (progress * 1000 * 60).toLong()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?,) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?,) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueInterval)
                        .setText(seekBar?.progress.toString())
                    interval = (seekBar!!.progress * 1000 * 60).toLong()
                }
            })

        // "Before" beep rate in seconds; for example, progress 30 gives 30000 ms, meaning a beep
        // about every 30 s of elapsed time until the interval ends.
        requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalBefore)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalBefore)
                        .setText(progress.toString())
                    beepIntervalBefore = (progress * 1000).toLong()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?,) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?,) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalBefore)
                        .setText(seekBar?.progress.toString())
                    beepIntervalBefore = (seekBar!!.progress * 1000).toLong()
                }
            })

        // "After" beep rate in seconds, used in the same way once intervalPassed is true.
        requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalAfter)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalAfter)
                        .setText(progress.toString())
                    beepIntervalAfter = (progress * 1000).toLong()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?,) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?,) {
                    requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalAfter)
                        .setText(seekBar?.progress.toString())
                    beepIntervalAfter = (seekBar!!.progress * 1000).toLong()
                }
            })

        // Each Next button reads its seek bar again on leaving, so the field matches the bar even
        // when no change callback ran, and then shows the next panel.
        requireView().findViewById<TextView>(R.id.btnNextTM).setOnClickListener {
            sbProgressList["minute"] = requireView().findViewById<SeekBar>(R.id.sbMinuteTM).progress
            updateUI(UserState.Sound)
        }

        requireView().findViewById<TextView>(R.id.btnNextSound).setOnClickListener {
            updateUI(UserState.Interval)
        }

        requireView().findViewById<TextView>(R.id.btnNextInterval).setOnClickListener {
            interval = requireView().findViewById<SeekBar>(R.id.sbMinuteInterval).progress.toLong() * 1000 * 60
            updateUI(UserState.BeforeInterval)
        }

        requireView().findViewById<TextView>(R.id.btnNextIntervalBefore).setOnClickListener {
            beepIntervalBefore = requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalBefore).progress.toLong() * 1000
            updateUI(UserState.AfterInterval)
        }

        requireView().findViewById<TextView>(R.id.btnNextIntervalAfter).setOnClickListener {
            beepIntervalAfter = requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalAfter).progress.toLong() * 1000
            // Unlike the start button, this adds no extra second, so the timer panel first shows
            // the exact chosen length. For example, 0 h 20 min 0 s gives 1200000 ms and
            // "00:20:00". Pressing start while Stopped then recomputes the length with the extra
            // second.
            val progress: Long =
                (sbProgressList["hour"]!!.toLong() * 3600000) +
                        (sbProgressList["minute"]!!.toLong() * 60000) +
                        (sbProgressList["second"]!!.toLong() * 1000)
            remainingTime = progress
            startTime = remainingTime
            updateUI(UserState.Meditate)
            updateCountDownText()
        }

        // The first panel has no earlier panel, so back leaves through the activity.
        requireView().findViewById<ImageView>(R.id.bckTM).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.bckSound).setOnClickListener {
            updateUI(UserState.TotalTime)
        }

        requireView().findViewById<ImageView>(R.id.bckInterval).setOnClickListener {
            updateUI(UserState.Sound)
        }

        requireView().findViewById<ImageView>(R.id.bckIntervalBefore).setOnClickListener {
            updateUI(UserState.Interval)
        }

        requireView().findViewById<ImageView>(R.id.bckIntervalAfter).setOnClickListener {
            updateUI(UserState.BeforeInterval)
        }

        // Going back from the timer panel is ignored while the countdown runs, so a running
        // session cannot return to the setup panels from here.
        requireView().findViewById<ImageView>(R.id.bckTimer).setOnClickListener {
            if(timerState != TimerState.Running) {
                updateUI(UserState.AfterInterval)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clSound1).setOnClickListener {
            // Plays a preview of the tapped sound, released once it has played; the player used
            // for beeps is replaced separately by setSound.
            val sP = MediaPlayer.create(context, R.raw.sound1)
            sP.setOnCompletionListener { it.release() }
            sP.start()
            // This index is what onStop persists and what onFinish hands back to setSound.
            selectedSoundIndex = 1
            setSound(1)
        }

        requireView().findViewById<ConstraintLayout>(R.id.clSound2).setOnClickListener {
            val sP = MediaPlayer.create(context, R.raw.sound2)
            sP.setOnCompletionListener { it.release() }
            sP.start()
            selectedSoundIndex = 2
            setSound(2)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clSound3).setOnClickListener {
            val sP = MediaPlayer.create(context, R.raw.sound3_new)
            sP.setOnCompletionListener { it.release() }
            sP.start()
            selectedSoundIndex = 3
            setSound(3)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clSound4).setOnClickListener {
            val sP = MediaPlayer.create(context, R.raw.sound4)
            sP.setOnCompletionListener { it.release() }
            sP.start()
            selectedSoundIndex = 4
            setSound(4)
        }

        // This button is disabled while the timer panel is shown and enabled again in onFinish.
        requireView().findViewById<TextView>(R.id.btnBackToHome).setOnClickListener {
            startActivity(Intent(requireActivity(), ThankYouActivity::class.java))
        }

        // Opens the link with an ACTION_VIEW intent, handled by whatever app the system picks.
        requireView().findViewById<ImageView>(R.id.logo).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-studio.example")))
        }
    }

    /**
     * Order matters: first the first panel is shown, then the fields are restored, the seek bars
     * and labels are synced, the sound is loaded, and finally a saved Running or Paused state is
     * acted on.
     */
    override fun onStart() {
        super.onStart()
        updateUI(UserState.TotalTime)

        remainingTime = PrefUtil.getRemainingTime(requireContext())
        startTime = PrefUtil.getStartTimeCD(requireContext())
        timerState = PrefUtil.getTimerStateCD(requireContext())
        sbProgressList = PrefUtil.getSbProgressList(requireContext())
        // A saved minute of 0 is replaced with 5 before it reaches the seek bar.
        if(sbProgressList["minute"]  != null) {
            if(sbProgressList["minute"] == 0)
                sbProgressList["minute"] = 5;
        }
        interval = PrefUtil.getIntervalTime(requireContext())
        beepIntervalBefore = PrefUtil.getIntervalBeforeTime(requireContext())
        beepIntervalAfter = PrefUtil.getIntervalAfterTime(requireContext())

        selectedSoundIndex = PrefUtil.getSoundIndex(requireContext())
        // Saved milliseconds are converted back into seek bar units, for example 600000 ms to 10
        // minutes and 30000 ms to 30 seconds. When a value changes, setProgress fires the
        // listeners above, which write the same values back.
        requireView().findViewById<SeekBar>(R.id.sbMinuteTM).setProgress(sbProgressList["minute"]!!)
        requireView().findViewById<SeekBar>(R.id.sbMinuteInterval).setProgress(TimeUnit.MILLISECONDS.toMinutes(interval).toInt())
        requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalBefore).setProgress(TimeUnit.MILLISECONDS.toSeconds(beepIntervalBefore).toInt())
        requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalAfter).setProgress(TimeUnit.MILLISECONDS.toSeconds(beepIntervalAfter).toInt())
        requireView().findViewById<TextView>(R.id.tvMinutesValueTM).setText(requireView().findViewById<SeekBar>(R.id.sbMinuteTM).progress.toString())
        requireView().findViewById<TextView>(R.id.tvMinutesValueInterval).setText(requireView().findViewById<SeekBar>(R.id.sbMinuteInterval).progress.toString())
        requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalBefore).setText(requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalBefore).progress.toString())
        requireView().findViewById<TextView>(R.id.tvMinutesValueIntervalAfter).setText(requireView().findViewById<SeekBar>(R.id.sbMinuteIntervalAfter).progress.toString())

        // Releases the player created in onViewCreated and checks the radio button for the saved
        // sound.
        setSound(selectedSoundIndex)

        // A running session is resumed against its saved end time. If endTime is 10 s ahead,
        // remainingTime is about 10000 and startTimer restarts the countdown on the timer panel.
        // If endTime has already passed, the session becomes Stopped with 0 left, the first panel
        // stays visible, and there is no final beep.
        if (timerState == TimerState.Running) {
            endTime = PrefUtil.getEndTime(requireContext())
            remainingTime = endTime - System.currentTimeMillis()

            if (remainingTime <= 0) {
                remainingTime = 0L
                timerState = TimerState.Stopped
                updateButtons()
            } else {
                startTimer()
            }
        } else if (timerState == TimerState.Paused) {
            // Paused keeps the remainingTime saved in onStop.
            pauseTimer()
        }

        // Runs in every state, so the timer text reflects whatever remainingTime ended up as.
        updateCountDownText()
    }

    /**
     * Clears all four radio buttons, then checks the one for soundIndex and loads its sound as the
     * beep player, releasing the previous one. Any value outside 1..4 falls back to sound 1.
     */
    private fun setSound(soundIndex: Int) {
        // Releasing first means only one beep player is held at a time.
        mediaPlayer?.release()
        // All four are cleared before one is checked, so exactly one stays selected.
        requireView().findViewById<RadioButton>(R.id.rb1).isChecked = false
        requireView().findViewById<RadioButton>(R.id.rb2).isChecked = false
        requireView().findViewById<RadioButton>(R.id.rb3).isChecked = false
        requireView().findViewById<RadioButton>(R.id.rb4).isChecked = false
        when (soundIndex) {
            1 -> {
                mediaPlayer = MediaPlayer.create(context, R.raw.sound1);
                requireView().findViewById<RadioButton>(R.id.rb1).isChecked = true
            }
            2 -> {
                mediaPlayer = MediaPlayer.create(context, R.raw.sound2);
                requireView().findViewById<RadioButton>(R.id.rb2).isChecked = true
            }
            3 -> {
                mediaPlayer = MediaPlayer.create(context, R.raw.sound3_new);
                requireView().findViewById<RadioButton>(R.id.rb3).isChecked = true
            }
            4 -> {
                mediaPlayer = MediaPlayer.create(context, R.raw.sound4);
                requireView().findViewById<RadioButton>(R.id.rb4).isChecked = true
            }

            else -> {
                mediaPlayer = MediaPlayer.create(context, R.raw.sound1);
                requireView().findViewById<RadioButton>(R.id.rb1).isChecked = true
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Persisted before cancelling so onStart can restore or resume the session; endTime is
        // saved for the Running restore path.
        PrefUtil.setRemainingTime(requireContext(), remainingTime)
        PrefUtil.setStartTimeCD(requireContext(), startTime)
        PrefUtil.setEndTime(requireContext(), endTime)
        PrefUtil.setTimerStateCD(requireContext(), timerState)
        PrefUtil.setSbProgressList(requireContext(), sbProgressList)
        PrefUtil.setIntervalTime(requireContext(), interval )
        PrefUtil.setIntervalBeforeTime(requireContext(), beepIntervalBefore )
        PrefUtil.setIntervalAfterTime(requireContext(), beepIntervalAfter )
        PrefUtil.setSoundIndex(requireContext(), selectedSoundIndex )

        // Only the countdown is cancelled; timerState keeps its saved value, so a saved Running
        // makes onStart rebuild the timer from endTime rather than leaving it ticking while
        // stopped.
        timer?.cancel()
    }

    /**
     * Shows the timer panel and records endTime as now + remainingTime. It then starts a new
     * CountDownTimer for remainingTime that ticks about every 1000 ms, marks the state Running,
     * keeps the screen on and refreshes the buttons.
     */
    private fun startTimer() {
        updateUI(UserState.Meditate)
        endTime = System.currentTimeMillis() + remainingTime

        timer = object : CountDownTimer(remainingTime, 1000) {
            // Ends the session: it resets the state, shows zeros, plays the final beep, enables
            // the home button and reloads the beep player.
            override fun onFinish() {
                intervalPassed = false
                // stopTimer redraws remainingTime as startTime - 1000, so the next line overwrites
                // that text with zeros for the finished run.
                stopTimer()
                requireView().findViewById<TextView>(R.id.tvCountdownTimer).text = "00:00:00"
                // Plays the final beep on its own player, released once it has played; setSound
                // below then reloads the selected sound for the next run.
                val fP = MediaPlayer.create(context, R.raw.finalbeep)
                fP.setOnCompletionListener { it.release() }
                fP.start()
                requireView().findViewById<TextView>(R.id.btnBackToHome).isEnabled = true
                setSound(selectedSoundIndex)
            }

            // Worked example: with startTime 301000 and a "before" rate of 30000, a tick at
            // remainingTime 271000 has 30 s elapsed, and 30 % 30 == 0, so it beeps. toSeconds
            // truncates, so a tick at 270990 (30.01 s elapsed) also beeps.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    remainingTime = millisUntilFinished
                    if (intervalPassed) {
                        // Elapsed seconds since start modulo the "after" beep rate; beeps on each
                        // whole multiple. A rate of 0 plays no beeps.
                        if (beepIntervalAfter > 0 && TimeUnit.MILLISECONDS.toSeconds(startTime - remainingTime)
                            % TimeUnit.MILLISECONDS.toSeconds(beepIntervalAfter) == 0L) {
                            mediaPlayer?.start()
                        }
                    } else {
                        if (beepIntervalBefore > 0 && TimeUnit.MILLISECONDS.toSeconds(startTime - remainingTime)
                            % TimeUnit.MILLISECONDS.toSeconds(beepIntervalBefore) == 0L) {
                            mediaPlayer?.start()
                        }
                        // Once the interval has elapsed, beep at the "after" rate instead
                        val secondsPastInterval = TimeUnit.MILLISECONDS.toSeconds(startTime - remainingTime) -
                                TimeUnit.MILLISECONDS.toSeconds(interval)
                        // Checked on every tick, so the switch happens on the first tick whose
                        // elapsed whole seconds exceed the interval by 1 to 899. For example, with
                        // a 10-minute interval the switch comes at 601 s elapsed; with an interval
                        // of 0 it comes after 1 s.
                        if (secondsPastInterval in 1..899) {
                            intervalPassed = true
                        }
                    }
                        // The display is refreshed on every tick, whichever rate applies.
                        updateCountDownText()
                } catch (e: Exception) {
                    // Any exception thrown during a tick cancels the countdown and tries to return
                    // to the first panel.
                    timer?.cancel()
                    updateUI(UserState.TotalTime)
                }
            }
        }.start()

        // Set after the timer has started, so the updateButtons call below shows the pause button.
        timerState = TimerState.Running
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateButtons()
    }

    /**
     * Shows exactly one of the six panels and hides the other five. Only Meditate also changes
     * buttons: it disables the home button and hides the pause button.
     */
    private fun updateUI(userState: UserState) {
        when(userState) {
            UserState.TotalTime -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.GONE
            }
            UserState.Sound -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.GONE
            }
            UserState.Interval -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.GONE
            }
            UserState.BeforeInterval -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.GONE
            }
            UserState.AfterInterval -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.GONE
            }
            UserState.Meditate -> {
                requireView().findViewById<ConstraintLayout>(R.id.clTotalMeditation).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clSound).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clInterval).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalBefore).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clIntervalAfter).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.btnBackToHome).isEnabled = false
                // When the timer starts, startTimer's updateButtons runs after this and shows
                // pause again; when arriving from the last Next button, pause stays hidden until
                // the timer starts.
                requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling leaves remainingTime at the last tick's value, and the start button only
     * recomputes the length from Stopped, so the next start resumes where the countdown paused.
     */
    private fun pauseTimer() {
        timer?.cancel()
        timerState = TimerState.Paused
        updateButtons()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Resets the display to the chosen length; for example, startTime 301000 gives remainingTime
     * 300000 and "00:05:00". The start button then rebuilds the full length because the state is
     * Stopped.
     */
    private fun stopTimer() {
        timer?.cancel()
        remainingTime = startTime - 1000
        intervalPassed = false
        timerState = TimerState.Stopped
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateCountDownText()
        updateButtons()
    }

    /**
     * Each unit is the total in that unit minus the next larger unit. For example, 3723000 ms
     * gives hours 1, minutes 62 - 60 = 2 and seconds 3723 - 3720 = 3, shown as "01:02:03". Whole
     * days are dropped from the hours, so 25 h shows as 01.
     */
    fun updateCountDownText() {
        val hours = TimeUnit.MILLISECONDS.toHours(remainingTime) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(remainingTime))

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime))

        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime))

        val timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        requireView().findViewById<TextView>(R.id.tvCountdownTimer).text = timeFormatted
    }

    /**
     * Running shows only pause, while Paused and Stopped show only start; in Stopped, pause is
     * hidden after a delay.
     */
    private fun updateButtons() {
        when (timerState) {
            TimerState.Running -> {
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).visibility = View.INVISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).isEnabled = false
                requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).visibility = View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).isEnabled = true
            }
            TimerState.Stopped -> {
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).visibility = View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).isEnabled = true
                // Hides the pause button after 500 ms rather than at once, so it stays on screen
                // briefly after a stop; by then the view is gone if the user has left the screen.
                Handler().postDelayed({
                    // view? is used rather than requireView, so if this runs after the view has
                    // been destroyed it does nothing instead of throwing.
                    view?.findViewById<FloatingActionButton>(R.id.fabPauseCD)?.visibility = View.INVISIBLE
                    view?.findViewById<FloatingActionButton>(R.id.fabPauseCD)?.isEnabled = false
                }, 500)

            }
            TimerState.Paused -> {
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).visibility = View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fabStartCD).isEnabled = true
                requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).visibility = View.INVISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.fabPauseCD).isEnabled = false
            }
        }
    }
}
