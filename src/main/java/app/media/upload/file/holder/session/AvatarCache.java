/*
 * Turns the "tinfo" object of a push JSON body into a map keyed by MixPushTypes. Each type's
 * declared value class chooses how its raw JSON value is parsed. Only types whose key appears in
 * tinfo get an entry. The "first" key and value come from HashMap iteration order, which has no
 * defined order, so with several entries which one is returned is arbitrary.
 */
package app.media.upload.file.holder.session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.media.upload.file.holder.value.ApiResultValue;
import app.media.upload.file.holder.value.AvatarCacheValue;
import app.media.upload.file.holder.value.CallValue;
import app.media.upload.file.holder.value.MixPushTypes;
import app.media.upload.file.holder.value.PushBaseValue;
import app.media.upload.file.holder.value.TagValue;
import app.media.upload.file.holder.value.Value;
import app.media.upload.file.model.base.PushBase;
import app.media.upload.json.BaseNode;

public class AvatarCache extends PushBase {
	/**
	 * Filled only by parseFields; getMap hands out this same map, so callers' changes show up
	 * here.
	 */
	private HashMap<MixPushTypes, Object> entries = new HashMap<MixPushTypes, Object>(1);

	/**
	 * 获取本包第一个键
	 */
	public MixPushTypes getFirstKey(){
		// Returns null when nothing has been parsed or tinfo had no matching keys.
		if (entries.size() > 0)
			return entries.entrySet().iterator().next().getKey();

		return null;
	}
	/**
	 * 获取第一个Value
	 */
	public Object getFirstValue(){
		if (entries.size() > 0)
			return entries.entrySet().iterator().next().getValue();

		return null;
	}
	
	/**
	 * 获取分包信息
	 */
	public Map<MixPushTypes, Object> getMap(){
		return entries;
	}
	

	@Override
	public final void parseFields(JSONObject json) {
		super.parseFields(json);

		JSONObject tinfo = BaseNode.getJsonObject(json, "tinfo");
		// Without tinfo, entries keeps whatever it already held.
		if (tinfo == null)
			return;

		// 按各类型声明的值类型解析 tinfo 中的条目
		String name;
		Object value = null;
		for (MixPushTypes t : MixPushTypes.values()) {
			// JSON keys are the type key as text, so a key of 5 is looked up as "5".
			name = String.valueOf(t.getKey());
			if (tinfo.has(name)) {
				// Reset so that a type matching no branch stores null, not the previous type's
				// value.
				value = null;
				if (t.getValueType() == String.class)
					value = BaseNode.getString(tinfo, name);

				else if (t.getValueType() == AvatarCacheValue.class){
					value = AvatarCacheValue.parseValue(BaseNode.getRawValue(tinfo, name));
				}else if (t.getValueType() == CallValue.class)
					value = CallValue.parseValue(BaseNode.getRawValue(tinfo, name));
				else if (t.getValueType() == ApiResultValue.class)
					value = ApiResultValue.parseValue(BaseNode.getRawValue(tinfo, name));
				else if (t.getValueType() == PushBaseValue.class)
					value = PushBaseValue.parseValue(BaseNode.getRawValue(tinfo, name));
				else if (t.getValueType() == Value.class)
					value = Value.parseValue(BaseNode.getRawValue(tinfo, name));
				else if (t.getValueType() == Integer.class)
					value = BaseNode.getRawValue(tinfo, name);
				else if (t.getValueType() == TagValue.class)
					value = TagValue.parseValue(BaseNode.getRawValue(tinfo, name));

				// Repeated parsing overwrites entries for present keys but leaves other entries in
				// place.
				entries.put(t, value);
			}
		}
	}
}
