package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

// Names the recovered screen files use for Compose types: a focus requester, a pointer offset and
// the grid state of the movie and series grids.
typealias FocusJob = FocusRequester
typealias OffsetHelper = Offset
typealias SeriesGridState = LazyGridState
