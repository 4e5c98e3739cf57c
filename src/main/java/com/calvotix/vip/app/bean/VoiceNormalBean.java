/*
 * Plain mutable holder for an int type, a path and an fmodType string, with no Gson annotations
 * and no Serializable marker. The no-argument constructor leaves type at 0 and both strings null,
 * and the two-argument constructor leaves fmodType null.
 */
package com.calvotix.vip.app.bean;

public class VoiceNormalBean {

	private String fmodType ;
	private int type = 0;
	private String path ;

	public VoiceNormalBean() {
		
	}
	
	public VoiceNormalBean(int type, String path) {
		super();
		this.type = type;
		this.path = path;
	}

	public VoiceNormalBean(int type, String path,String fmodType) {
		super();
		this.type = type;
		this.path = path;
		this.fmodType = fmodType;
	}

	public String getFmodType() {
		return fmodType;
	}

	public void setFmodType(String fmodType) {
		this.fmodType = fmodType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
}
