package com.elberex.core.annotations

import javax.inject.Qualifier

/**
 * Qualifies a Context that is the activity in front.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
