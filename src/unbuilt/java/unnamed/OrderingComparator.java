/*
 * One comparator class that serves two orders, chosen by an id. Id 0 compares nodes by rd.ia and
 * breaks ties with cv(). Every other id compares FieldIndex values with the static
 * FieldIndex.ulov.
 */
package unnamed;

import com.google.firebase.firestore.model.FieldIndex;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int comparatorId;

    public OrderingComparator(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.comparatorId) {
            case 0:
                androidx.compose.ui.node.obltqeai leftNode = (androidx.compose.ui.node.obltqeai) left;
                androidx.compose.ui.node.obltqeai rightNode = (androidx.compose.ui.node.obltqeai) right;
                
                float leftOrder = leftNode.fcdwjr.rd.ia;
                float rightOrder = rightNode.fcdwjr.rd.ia;
                
                // The != test treats 0.0 and -0.0 as equal, so they fall through to cv().
                // Float.compare places NaN above every other value.
                if (leftOrder != rightOrder) {
                    return Float.compare(leftOrder, rightOrder);
                }
                return Intrinsics.compare(leftNode.cv(), rightNode.cv());
            default:
                FieldIndex leftIdx = (FieldIndex) left;
                FieldIndex rightIdx = (FieldIndex) right;
                return FieldIndex.ulov(leftIdx, rightIdx);
        }
    }
}
