/*
 * Invite counts as ints: direct invitees, their limit, and indirect invitees.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class InviteInfoModel implements Serializable{
    public int directInviteeLimit;
    public int directInvitee;
    public int indirectInvitee;
}
