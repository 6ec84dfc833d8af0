/*
 * Role snapshot that the game fills through setters and that MARPlatform.submitExtraData passes to
 * SDKPlatform in one call. Fields not set keep their Java defaults (0 for ints and longs, null for
 * strings). Each submission therefore carries the whole object as last filled, not just the values
 * that changed.
 */
package com.torlavio.sdk;

/**
 * 游戏角色数据，由 submitExtraData 提交给平台
 */
public class UserExtraData {

    /**
     * Kind of submission; this class checks no range on it.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * Level is a String here, whereas PayParams keeps roleLevel as an int, so a value copied
     * between the two needs converting.
     */
    private String roleLevel;
    /**
     * Server id is an int here, but PayParams holds serverId as a String.
     */
    private int serverID;
    private String serverName;
    private int moneyNum;
    /**
     * Both times are longs, and this class checks no unit or ordering on them.
     */
    private long roleCreateTime;
    private long roleLevelUpTime;
    private String vip;
    private int roleGender;
    private String professionID;
    private String professionName;
    private String power;
    private String partyID;
    private String partyName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
