/*
 * Checks string lookup by language: a language's own translation, fallback to English for an
 * unknown language ("xx") or for a key the language lacks (German "dash_movies"), and the key
 * itself when no language has it.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class StringResourcesTest {
    @Test
    fun lookupFallsBackToEnglishThenToTheKey() {
        assertEquals("Retry", StringResources("en").lookupString("retry"))
        assertEquals("R\u00e9essayer", StringResources("fr").lookupString("retry"))
        assertEquals("Retry", StringResources("xx").lookupString("retry"))
        assertEquals("Movies", StringResources("de").lookupString("dash_movies"))
        assertEquals("no_such_key", StringResources("fr").lookupString("no_such_key"))
    }
}
