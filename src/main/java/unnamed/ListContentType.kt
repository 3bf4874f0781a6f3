package unnamed

/** A lazy row's content type for each index of its items: all of one type (null). */
class ListContentType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
