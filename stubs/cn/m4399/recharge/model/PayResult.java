package cn.m4399.recharge.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in, part of the recharge library that is not included in this project: a pay
 * result: the order id, the result code (9000 paid) and its message.
 */
public class PayResult implements Parcelable {

	private final String id;
	private final int code;
	private final String msg;

	public PayResult(String id, int code, String msg) {
		this.id = id;
		this.code = code;
		this.msg = msg;
	}

	public int K() {
		return code;
	}

	public boolean I() {
		return code == 9000;
	}

	public String getMsg() {
		return msg;
	}

	public String getId() {
		return id;
	}

	public static String b(Context context, int code) {
		switch (code) {
		case 9000:
			return "支付成功";
		case 9001:
		case 9002:
			return "支付结果确认中";
		default:
			return "支付失败";
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(code);
		out.writeString(msg);
	}

	public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
		@Override
		public PayResult createFromParcel(Parcel in) {
			return new PayResult(in.readString(), in.readInt(), in.readString());
		}

		@Override
		public PayResult[] newArray(int size) {
			return new PayResult[size];
		}
	};
}
