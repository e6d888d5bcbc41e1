/*
 * Checks how LearningItemUrlConverter maps lm and lp links to the web learning_items pages, with
 * an example of each path shape and of the links it rejects. web is the web_url resource plus
 * learning_items/, the prefix every result starts with.
 */
package com.elberex.learningprograms.deeplinks

import com.elberex.R
import com.elberex.core.parser.ApplicationState
import com.elberex.core.parser.Url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LearningItemUrlConverterTest {
    private val converter = LearningItemUrlConverter()
    private val web = RuntimeEnvironment.getApplication().getString(R.string.web_url) + "learning_items/"

    private fun convert(link: String, state: ApplicationState = ApplicationState.RUNNING_APP) =
        converter.convert(Url(link), state)?.toString()

    @Test
    fun turnsLearningLinksIntoWebLinks() {
        assertTrue(converter.forType("lm") && converter.forType("lp"))
        assertFalse(converter.forType("events") || converter.forType(null))

        // After the track id, any one segment followed by an id gives a material page: x/9 becomes
        // material/9.
        assertEquals("${web}5/track/7/material/9?is_single_screen=true", convert("/lm/5/learning_track/7/x/9"))
        assertEquals("${web}1/track/2/program/3?is_single_screen=true", convert("/lm/1/learning_track/2/learning_program/3"))
        assertEquals(
            "${web}2/program/6/comments/9?is_single_screen=true",
            convert("/lm/2/learning_program/6?target=comments&commentId=9")
        )
        // Without a commentId query the comment id is -1.
        assertEquals("${web}3/program/8/comments/-1?is_single_screen=true", convert("/lp/3/8?target=comments"))
        // A bare item link asks to clear the stack while the app is running, and drops that query
        // once the app was killed.
        assertEquals("${web}4?clear_stack=true", convert("/lm/4"))
        assertEquals("${web}4", convert("/lm/4", ApplicationState.KILLED_APP))
        assertNull(convert("/lm/4/learning_other/5"))
        // A non-numeric id gives null.
        assertNull(convert("/lm/four"))
    }
}
