/*
 * When invoked, copies the held VodStream's name and rating into two Compose states. It then
 * stores a MovieState built from "movie", the stream id and its icon in the third state, and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.VodStream;

/**
 * Zero-arg lambda that copies a [VodStream]'s name and rating, and a
 * ("movie", id, icon) triple, into the given states.
 */
public final class MovieStateUpdater extends Lambda implements Function0 {

    public final VodStream stream;
    public final MutableState<String> nameState;
    public final MutableState<String> ratingState;
    public final MutableState<MovieState<String, Integer, String>> movieState;

    public MovieStateUpdater(
            VodStream stream,
            MutableState<String> nameState,
            MutableState<String> ratingState,
            MutableState<MovieState<String, Integer, String>> movieState) {
        super(0);
        this.stream = stream;
        this.nameState = nameState;
        this.ratingState = ratingState;
        this.movieState = movieState;
    }

    @Override
    public Object invoke() {
        String name = this.stream.getName();
        this.nameState.setValue(name);
        String rating = this.stream.getRating();
        this.ratingState.setValue(rating);
        // A new MovieState is built on every call from the stream's current id and icon.
        MovieState state = new MovieState("movie", stream.getId(), stream.getStreamIcon());
        this.movieState.setValue(state);
        return Unit.INSTANCE;
    }
}
