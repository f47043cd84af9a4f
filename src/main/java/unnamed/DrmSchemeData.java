package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * 单个 DRM scheme 的数据：scheme UUID + 可选 licenseServerUrl + mimeType + 原始数据。
 */
public final class DrmSchemeData implements Parcelable {

 /**
  * DRM scheme 的 UUID。
  */
 public final UUID uuid;

 /**
  * license 服务器地址，可为 null。
  */
 public final String licenseServerUrl;

 /**
  * 此 DRM 数据对应的 MIME 类型。
  */
 public final String mimeType;

 /**
  * DRM scheme 特定的数据，按 {@link #uuid} 解释。
  */
 public final byte[] data;

 /**
  * 缓存 hashCode，0 表示尚未计算。
  */
 public int cachedHashCode;

 /**
  * 用 scheme UUID、license 服务器地址、MIME 类型与数据构造。
  *
  * @param uuid {@link #uuid}
  * @param licenseServerUrl {@link #licenseServerUrl}
  * @param mimeType {@link #mimeType}
  * @param data {@link #data}
  */
 public DrmSchemeData(
   UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
  this.uuid = Objects.requireNonNull(uuid);
  this.licenseServerUrl = licenseServerUrl;
  this.mimeType = MimeTypes.normalizeMimeType(Objects.requireNonNull(mimeType));
  this.data = data;
 }

 /**
  * 由 Parcel 反序列化构造。
  *
  * @param in 输入 Parcel
  */
 public DrmSchemeData(Parcel in) {
  uuid = new UUID(in.readLong(), in.readLong());
  licenseServerUrl = in.readString();
  String mime = in.readString();
  mimeType = mime;
  data = in.createByteArray();
 }

 /**
  * 检查此 DRM 数据是否对应给定 scheme UUID；通配 uuid 总是 true。
  *
  * @param schemeUuid 待检查的 scheme uuid
  * @return 是否匹配
  */
 public boolean matchesUuid(UUID schemeUuid) {
  return CommonUuids.NIL.equals(uuid) || schemeUuid.equals(uuid);
 }

 @Override
 public boolean equals(Object obj) {
  if (!(obj instanceof DrmSchemeData)) {
   return false;
  }
  if (obj == this) {
   return true;
  }
  DrmSchemeData other = (DrmSchemeData) obj;
  return Util.areEqual(licenseServerUrl, other.licenseServerUrl)
   && Util.areEqual(mimeType, other.mimeType)
   && Util.areEqual(uuid, other.uuid)
   && Arrays.equals(data, other.data);
 }

 @Override
 public int hashCode() {
  if (cachedHashCode == 0) {
   int result = uuid.hashCode();
   result = 31 * result + (licenseServerUrl == null ? 0 : licenseServerUrl.hashCode());
   result = 31 * result + mimeType.hashCode();
   result = 31 * result + Arrays.hashCode(data);
   cachedHashCode = result;
  }
  return cachedHashCode;
 }

 @Override
 public int describeContents() {
  return 0;
 }

 @Override
 public void writeToParcel(Parcel dest, int flags) {
  dest.writeLong(uuid.getMostSignificantBits());
  dest.writeLong(uuid.getLeastSignificantBits());
  dest.writeString(licenseServerUrl);
  dest.writeString(mimeType);
  dest.writeByteArray(data);
 }

 /**
  * DrmSchemeData 反序列化 Parcelable 创建器。
  */
 public static final Parcelable.Creator<DrmSchemeData> CREATOR = new ParcelCreator(7);

}
