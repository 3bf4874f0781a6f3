/*
 * Parses portal JSON with a plain Gson instance into the Stalker response classes. The tests check
 * that nested fields map by their snake_case names and that absent keys stay null.
 */
package com.zallafen.iptv.core.network.stalker

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StalkerDtoTest {
    private val gson = Gson()

    @Test
    fun channelPageParsesAsThePortalSendsIt() {
        val body = """{"js":{"total_items":2,"data":[
            {"id":"7","name":"News","logo":"n.png","cmd":"ffrt http://h/ch/7","cmds":[{"url":"http://h/ch/7"}]},
            {"id":"8","name":"Sport"}]}}"""
        val page = gson.fromJson(body, StalkerChannelsResp::class.java)
        assertEquals(2, page.js?.total_items)
        assertEquals("http://h/ch/7", page.js?.data?.first()?.cmds?.first()?.url)
        // The second channel sends no cmd, so the field stays null rather than empty.
        assertNull(page.js?.data?.get(1)?.cmd)
    }

    @Test
    fun genresWithoutJsAreNull() {
        // An empty body object leaves js null instead of an empty list.
        assertNull(gson.fromJson("{}", StalkerGenresResp::class.java).js)
        val genres = gson.fromJson("""{"js":[{"id":"*","title":"All"},{"id":"3","title":"Kids"}]}""", StalkerGenresResp::class.java)
        assertEquals(listOf("*", "3"), genres.js?.map { it.id })
    }
}
