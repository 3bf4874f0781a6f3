/*
 * Formats an item as its quoted label followed by its detail: label News and detail HD give 'News'
 * HD.
 */
package unnamed;

public final class TitleFormatter extends LambdaBase implements Function1 {
    public SourceItem source;

    public TitleFormatter(SourceGroup input) {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LabeledItem info = (LabeledItem) o;
        return "'" + info.getLabel() + "' " + info.getDetail();
    }
}
