/*
 * Gives every InMeetingServiceListener callback an empty body, so a subclass overrides only the
 * events it needs. Each method here ignores its arguments, keeps no state and calls nothing back
 * in the SDK. Handler objects passed in, such as those for passwords, user info, archiving,
 * recording privilege and camera control, are never used, so answering such a request needs an
 * override. The class is abstract, so it is only used through a subclass.
 */
package com.elberex.conference.zoom

import us.zoom.sdk.CameraControlRequestResult
import us.zoom.sdk.CameraControlRequestType
import us.zoom.sdk.ChatMessageDeleteType
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.ICameraControlRequestHandler
import us.zoom.sdk.IMeetingArchiveConfirmHandler
import us.zoom.sdk.IMeetingInputUserInfoHandler
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus
import us.zoom.sdk.MobileRTCFocusModeShareType
import us.zoom.sdk.VideoQuality
import us.zoom.sdk.ZoomSDKFileReceiver
import us.zoom.sdk.ZoomSDKFileSender
import us.zoom.sdk.ZoomSDKFileTransferInfo

abstract class ZoomInMeetingServiceListener : InMeetingServiceListener{
    /**
     * The handler is dropped, so a request for a password or display name gets no answer from this
     * base class.
     */
    override fun onMeetingNeedPasswordOrDisplayName(
        needPassword: Boolean,
        needDisplayName: Boolean,
        handler: InMeetingEventHandler
    ) {}

    /**
     * The registration URL is discarded here.
     */
    override fun onWebinarNeedRegister(registerUrl: String) {}

    override fun onJoinWebinarNeedUserNameAndEmail(handler: InMeetingEventHandler) {}

    /**
     * No other meeting is closed here, because the handler is not used.
     */
    override fun onMeetingNeedCloseOtherMeeting(inMeetingEventHandler: InMeetingEventHandler) {}

    override fun onWebinarNeedInputScreenName(handler: InMeetingEventHandler) {}

    /**
     * This handler is nullable, unlike the InMeetingEventHandler callbacks above; the empty body
     * never touches it either way.
     */
    override fun onJoinMeetingNeedUserInfo(handler: IMeetingInputUserInfoHandler?) {}

    /**
     * Both the error code and the internal code are ignored, so a failed join is only seen through
     * an override.
     */
    override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
    }

    /**
     * Leave completion is not observed here, so no cleanup runs when the meeting ends.
     */
    override fun onMeetingLeaveComplete(ret: Long) {
    }

    /**
     * The join and leave lists carry user ids as Long values; both are ignored.
     */
    override fun onMeetingUserJoin(userList: List<Long>) {
    }

    override fun onMeetingUserLeave(userList: List<Long>) {
    }

    override fun onMeetingUserUpdated(userId: Long) {
    }

    /**
     * Host and co-host changes are not tracked, so no role state is kept.
     */
    override fun onMeetingHostChanged(userId: Long) {
    }

    override fun onMeetingCoHostChange(userId: Long, isCoHost: Boolean) {
    }

    override fun onActiveVideoUserChanged(userId: Long) {}

    override fun onActiveSpeakerVideoUserChanged(userId: Long) {}

    override fun onMeetingLockStatus(isLocked: Boolean) {}

    /**
     * Host requests to unmute or to start video get no response here.
     */
    override fun onHostAskUnMute(userId: Long) {}

    override fun onHostAskStartVideo(userId: Long) {}

    override fun onSilentModeChanged(inSilentMode: Boolean) {}

    override fun onFreeMeetingReminder(
        isOrignalHost: Boolean,
        canUpgrade: Boolean,
        isFirstGift: Boolean
    ) {}

    override fun onMeetingActiveVideo(userId: Long) {}

    /**
     * Video-quality and third-party telephony audio notices are dropped.
     */
    override fun onSinkMeetingVideoQualityChanged(qality: VideoQuality, userId: Long) {
        
    }

    override fun onSinkJoin3rdPartyTelephonyAudio(dialOutNumber: String?) {
        
    }

    override fun onSinkAttendeeChatPriviledgeChanged(privilege: Int) {
        
    }

    override fun onSinkPanelistChatPrivilegeChanged(privilege: InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege?) {
        
    }

    /**
     * The video order lists may be null; the empty bodies accept null without checks.
     */
    override fun onHostVideoOrderUpdated(orderList: List<Long>?) {
        
    }

    override fun onFollowHostVideoOrderChanged(isFollow: Boolean) {
        
    }

    override fun onLocalVideoOrderUpdated(localOrderList: List<Long>?) {
        
    }

    /**
     * Recording status, local or cloud, is not stored anywhere.
     */
    override fun onLocalRecordingStatus(
        userId: Long,
        status: InMeetingServiceListener.RecordingStatus?
    ) {
    }

    override fun onRecordingStatus(status: InMeetingServiceListener.RecordingStatus?) {
        
    }

    /**
     * Incoming chat messages and deletions are ignored, so no chat history builds up here.
     */
    override fun onChatMessageReceived(inMeetingChatMessage: InMeetingChatMessage) {
    }

    override fun onChatMsgDeleteNotification(msgID: String?, deleteBy: ChatMessageDeleteType?) {
        
    }

    override fun onShareMeetingChatStatusChanged(inMeeting: Boolean) {
    }

    /**
     * Notices about free-meeting upgrades and trials take no action.
     */
    override fun onFreeMeetingNeedToUpgrade(upgradeType: FreeMeetingNeedUpgradeType?, gifUrl: String?) {
        
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {
        
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {
        
    }

    override fun onFreeMeetingUpgradeToProMeeting() {
        
    }

    /**
     * Topic changes are not stored.
     */
    override fun onMeetingTopicChanged(topic: String) {
        
    }

    /**
     * Audio and hand-raise events are ignored, so no per-user audio state is kept.
     */
    override fun onUserAudioStatusChanged(userId: Long, status: InMeetingServiceListener.AudioStatus?) {
    }

    override fun onUserAudioTypeChanged(userId: Long) {
        
    }

    override fun onMyAudioSourceTypeChanged(type: Int) {
        
    }

    override fun onLowOrRaiseHandStatusChanged(userId: Long, isRaiseHand: Boolean) {
    }

    override fun onAllHandsLowered() {
        
    }

    /**
     * Video status, spotlight and name changes are ignored in the same way.
     */
    override fun onUserVideoStatusChanged(userId: Long, status: InMeetingServiceListener.VideoStatus?) {
    }

    override fun onSpotlightVideoChanged(userList: List<Long>?) {
        
    }

    override fun onVideoAlphaChannelStatusChanged(isAlphaModeOn: Boolean) {
        
    }

    override fun onUserNamesChanged(userList: MutableList<Long>?) {
        
    }

    override fun onInvalidReclaimHostkey() {
        
    }

    override fun onInMeetingUserAvatarPathUpdated(userId: Long) {
        
    }

    /**
     * The archive confirmation handler is unused, so the user's choice is never passed on.
     */
    override fun onUserConfirmToStartArchive(handler: IMeetingArchiveConfirmHandler?) {
        
    }

    override fun onClosedCaptionReceived(status: String?, userId: Long) {
        
    }

    override fun onRequestLocalRecordingPrivilegeChanged(status: LocalRecordingRequestPrivilegeStatus?) {
        
    }

    /**
     * The local recording privilege request is neither granted nor denied by this base class.
     */
    override fun onLocalRecordingPrivilegeRequested(handler: IRequestLocalRecordingPrivilegeHandler?) {
        
    }

    override fun onCloudRecordingStorageFull(timestamp: Long) {
        
    }

    override fun onMuteOnEntryStatusChange(muteOnEntry: Boolean) {
        
    }

    /**
     * The requested permission names are not acted on here.
     */
    override fun onPermissionRequested(permissions: Array<out String>?) {
    }

    override fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?) {
    }

    /**
     * The camera control handler is unused, so a remote request gets neither approval nor denial
     * from here.
     */
    override fun onCameraControlRequestReceived(
        userId: Long,
        requestType: CameraControlRequestType?,
        handler: ICameraControlRequestHandler?
    ) {
        
    }

    /**
     * Two overloads report a camera control result, one as a Boolean and one as a result enum;
     * both are no-ops.
     */
    override fun onCameraControlRequestResult(userId: Long, isApproved: Boolean) {
        
    }

    override fun onCameraControlRequestResult(userId: Long, result: CameraControlRequestResult?) {
        
    }

    override fun onParticipantProfilePictureStatusChange(status: Boolean) {
    }

    override fun onFocusModeStateChanged(enable: Boolean) {
        
    }

    override fun onFocusModeShareTypeChanged(type: MobileRTCFocusModeShareType?) {
        
    }

    /**
     * The file transfer callbacks pass receiver, sender and progress objects, all of them ignored.
     */
    override fun onFileReceived(fileReceiver: ZoomSDKFileReceiver?) {
        
    }

    override fun onFileSendStart(fileSender: ZoomSDKFileSender?) {
        
    }

    override fun onFileTransferProgress(fileTransferInfo: ZoomSDKFileTransferInfo?) {
        
    }

    /**
     * Notices about what the host allows participants to do are ignored, so no local setting
     * changes here.
     */
    override fun onAllowParticipantsRenameNotification(isAllow: Boolean) {}

    override fun onAllowParticipantsUnmuteSelfNotification(isAllow: Boolean) {}

    override fun onAllowParticipantsStartVideoNotification(isAllow: Boolean) {
        
    }

    override fun onAllowParticipantsShareWhiteBoardNotification(isAllow: Boolean) {
        
    }

    override fun onAllowParticipantsRequestCloudRecording(isAllow: Boolean) {
        
    }

    override fun onSinkAllowAttendeeChatNotification(notificationStatus: Int) {
    }

    /**
     * Suspension of participant activities takes no action here.
     */
    override fun onSuspendParticipantsActivities() {
        
    }

    override fun onAICompanionActiveChangeNotice(isAICompanionActive: Boolean) {}

    /**
     * USB camera status changes are ignored.
     */
    override fun onUVCCameraStatusChange(usbDeviceName: String?, status: InMeetingServiceListener.UVCCameraStatus?) {
    }
}
