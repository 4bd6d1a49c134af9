/*
 * Three gender constants, each with a fixed integer id; fromId scans values() in order and returns
 * UNKNOWN when no id matches.
 */
package app.media.upload.file.callback.session;

public enum Gender {
	
	UNKNOWN(0),
	MALE(1),
	FEMALE(2);
	
	private Integer id;
	
	Gender(int id) {
		this.id = id;
	}
	
	public final Integer getId() {
		return id;
	}
	
	public static Gender fromId(int id) {
		for (Gender gender : values()) {
			// The Integer is unboxed against the int parameter, so values are compared, not
			// references.
			if (gender.getId() == id) {
				return gender;
			}
		}
		return UNKNOWN;
	}
}
