package cn.m4399.operate;

/**
 * Stand-in for the operate SDK's signed-in user (a sign-in service that is not rebuilt here).
 */
public class User {

	private final String uid;
	private final String name;

	public User(String uid, String name) {
		this.uid = uid;
		this.name = name;
	}

	@Override
	public String toString() {
		return "User{uid=" + uid + ", name=" + name + "}";
	}
}
