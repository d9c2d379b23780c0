/*
 * Parses the partial-content text of an XXHQWBMsg into parallel string lists, one list per field.
 * The constructor stores the message and creates empty lists. It then splits the text on ';' into
 * rows and each row on ',' into key=value pairs. setData appends each value to the list picked by
 * its shortened key. Lists grow in row order, but a row without a given key adds nothing to that
 * list, so index i lines up across lists only when every row carries every key. Getters return the
 * lists themselves, and toArray copies one into an array.
 */
package com.fennovik.androidpad.handle.sgb;

import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;

import java.util.ArrayList;
import java.util.List;

public class NewStockContent {
	/**
	 * Parsing happens once, in the constructor, so a later setProtocol does not change the lists.
	 */
	private XXHQWBMsg protocol;
	private List<String> Market;
	private List<String> Type;
	private List<String> Code;
	private List<String> Name;
	private List<String> SGDM;
	private List<String> Fxjg;
	private List<String> Sgrq;
	private List<String> fxsl;
	private List<String> Syl;
	private List<String> Sgsx;
	private List<String> ssrq;
	private List<String> Bzxx;
	private List<String> PURCHASEFLAG;

	public XXHQWBMsg getProtocol() {
		return protocol;
	}
	public void setProtocol(XXHQWBMsg protocol) {
		this.protocol = protocol;
	}
	public List<String> getMarket() {
		return Market;
	}
	public void setMarket(List<String> market) {
		Market = market;
	}
	public List<String> getType() {
		return Type;
	}
	public void setType(List<String> type) {
		Type = type;
	}
	public List<String> getCode() {
		return Code;
	}
	public void setCode(List<String> code) {
		Code = code;
	}
	public List<String> getName() {
		return Name;
	}
	public void setName(List<String> name) {
		Name = name;
	}
	public List<String> getSGDM() {
		return SGDM;
	}
	public void setSGDM(List<String> sGDM) {
		SGDM = sGDM;
	}
	public List<String> getFxjg() {
		return Fxjg;
	}
	public void setFxjg(List<String> fxjg) {
		Fxjg = fxjg;
	}
	public List<String> getSgrq() {
		return Sgrq;
	}
	public void setSgrq(List<String> sgrq) {
		Sgrq = sgrq;
	}
	public List<String> getFxsl() {
		return fxsl;
	}
	public void setFxsl(List<String> fxsl) {
		this.fxsl = fxsl;
	}
	public List<String> getSyl() {
		return Syl;
	}
	public void setSyl(List<String> syl) {
		Syl = syl;
	}
	public List<String> getSgsx() {
		return Sgsx;
	}
	public void setSgsx(List<String> sgsx) {
		Sgsx = sgsx;
	}
	public List<String> getSsrq() {
		return ssrq;
	}
	public void setSsrq(List<String> ssrq) {
		this.ssrq = ssrq;
	}
	public List<String> getBzxx() {
		return Bzxx;
	}
	public void setBzxx(List<String> bzxx) {
		Bzxx = bzxx;
	}
	public List<String> getPURCHASEFLAG() {
		return PURCHASEFLAG;
	}
	public void setPURCHASEFLAG(List<String> pURCHASEFLAG) {
		PURCHASEFLAG = pURCHASEFLAG;
	}
	
	/**
	 * Reallocated for each row, so after construction these hold only the last row's labels and
	 * values.
	 */
	String[] lastDetaiInfo=null;
	String[] lastDetailLabel=null;
	/**
	 * initData must come first: setData appends to the lists and would throw on unset ones.
	 */
	public NewStockContent(XXHQWBMsg protocol) {
		this.protocol=protocol;
		initData();
		getDetailInfo(getEachLineInfo(this.protocol));
	}
	
	private List<String> getEachLineInfo(XXHQWBMsg protocol){
		List<String> result=new ArrayList<String>();
		// String.split drops trailing empty pieces, so a trailing ';' adds no row. Empty content
		// yields a single empty row that adds nothing.
		String[] eachLinesContent=protocol.resp_sPartialContent.split(";");
		for(int i=0;i<eachLinesContent.length;i++){
			result.add(eachLinesContent[i]);
		}
		return result;
	}
	
	private void getDetailInfo(List<String> rowInfo){
		for(int i=0;i<rowInfo.size();i++){
			String[] tempDetaiInfo = rowInfo.get(i).split(",");
			lastDetaiInfo = new String[tempDetaiInfo.length];
			lastDetailLabel=new String[tempDetaiInfo.length];
			for(int j=0;j<tempDetaiInfo.length;j++){
				// indexOf finds the first '=', so a value may itself contain '='. A pair with no
				// key or no '=' gets an empty label that setData ignores. For example, "SYL=12"
				// gives index 3, label "SY" and value "12".
				int tempIndex = tempDetaiInfo[j].indexOf("=");
				if(tempIndex>0){
					// the label drops its last character, so setData matches shortened keys
					lastDetailLabel[j] = tempDetaiInfo[j].substring(0,tempIndex-1);
					lastDetaiInfo[j] = tempDetaiInfo[j].substring(tempIndex+1);
				}else{
					lastDetailLabel[j] = "";
					lastDetaiInfo[j]="";
				}	
			}
			setData(lastDetailLabel, lastDetaiInfo);
		}	
	}
	
	/**
	 * label and data always have the same length. The first matching key wins, any key not listed
	 * is dropped, and a key repeated in one row is appended once per occurrence.
	 */
	private void setData(String[] label,String[] data){
		String[] tempData=data;
		for(int i=0;i<label.length;i++){
			if(label[i].equals("MARKETI")){
				Market.add(tempData[i]);
			}else if(label[i].equals("TYP")){
				Type.add(tempData[i]);
			}else if(label[i].equals("COD")){
				Code.add(tempData[i]);
			}else if(label[i].equals("NAM")){
				Name.add(tempData[i]);
			}else if(label[i].equals("SGD")){
				SGDM.add(tempData[i]);
			}else if(label[i].equals("FXJ")){
				Fxjg.add(tempData[i]);
			}else if(label[i].equals("SGR")){
				Sgrq.add(tempData[i]);
			}else if(label[i].equals("FXS")){
				fxsl.add(tempData[i]);
			}else if(label[i].equals("SY")){
				Syl.add(tempData[i]);
			}else if(label[i].equals("SGS")){
				Sgsx.add(tempData[i]);
			}else if(label[i].equals("SSR")){
				ssrq.add(tempData[i]);
			}else if(label[i].equals("BZX")){
				Bzxx.add(tempData[i]);
			}else if(label[i].equals("PURCHASEFLA")){
				PURCHASEFLAG.add(tempData[i]);
			}
		}
	}
	
	/**
	 * Copies in list order; an empty list gives an empty array.
	 */
	public String[] toArray(List<String> list){
		String[] result=new String[list.size()];
		for(int i=0;i<list.size();i++){
			result[i]=list.get(i);
		}
		return result;
	}
	
	private void initData(){
		Market=new ArrayList<String>();
		Type=new ArrayList<String>();
		Code=new ArrayList<String>();
		Name=new ArrayList<String>();
		SGDM=new ArrayList<String>();
		Fxjg=new ArrayList<String>();
		Sgrq=new ArrayList<String>();
		fxsl=new ArrayList<String>();
		Syl=new ArrayList<String>();
		Sgsx=new ArrayList<String>();
		ssrq=new ArrayList<String>();
		Bzxx=new ArrayList<String>();
		PURCHASEFLAG=new ArrayList<String>();
	}
	
}
