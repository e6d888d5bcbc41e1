package com.elberex.conference.zoom

import us.zoom.sdk.NewMeetingActivity

/**
 * The meeting screen that the Zoom SDK opens.
 */
class MyMeetingActivity : NewMeetingActivity()
