package metadata;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;


/**
 * Metadata version given as a list of version numbers, e.g. (major, minor, patch).
 */
public final class MetadataVersion extends BinaryVersion {

	public static final MetadataVersion current = new MetadataVersion(1, 0, 7);
	public static final Reader reader = new Reader();

	static {
		// An empty version is built once while the class initializes.
		new MetadataVersion();
	}

	public MetadataVersion(int... numbers) {
		super(Arrays.copyOf(numbers, numbers.length));
	}

	/**
	 * Reads a version stored as a count followed by that many ints.
	 */
	public static final class Reader {
		public final MetadataVersion read(InputStream inputStream) {
			try {
				DataInputStream dis = new DataInputStream(inputStream);
				int size = dis.readInt();
				// The loop reads one int per element of the range, so the count read just before
				// decides how many numbers follow it.
				IntProgression range = new IntRange(1, size);
				ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
				IntIterator iterator = range.iterator();
				while (iterator.hasNext()) {
					iterator.nextInt();
					list.add(dis.readInt());
				}
				int[] array = CollectionsKt.toIntArray(list);
				int[] numbers = Arrays.copyOf(array, array.length);
				return new MetadataVersion(numbers);
			} catch (Throwable thrown) {
				// Any failure, including the stream ending early, is rethrown as is instead of
				// being wrapped.
				throw sneakyThrow(thrown);
			}
		}

		// Rethrows checked exceptions of the stream without declaring them.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The unchecked cast lets a checked exception leave without a throws clause; the
			// return type only lets callers write "throw".
			throw (T) thrown;
		}
	}
}
