package com.elberex.learningprograms.screens.details_trajectory

import kotlinx.coroutines.delay

// Counts down once per second, then notifies that the timer has finished.
internal suspend fun LearningNodesAdapter.NodeHolder.startTimer(remainingTime: Int) {
    // With 3 it shows 3, 2, 1; zero or negative finishes immediately.
    repeat(remainingTime) {
        updateTimerText(remainingTime - it)
        delay(1000)
    }
    onTimerFinish()
}
