// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the in-meeting
// listener with the callbacks that this project overrides, and the types they name, without content.
package us.zoom.sdk

interface InMeetingServiceListener {
    /**
     * These status types have no values here, while in the Zoom SDK they are enums whose constants
     * the callbacks pass.
     */
    interface RecordingStatus
    interface AudioStatus
    interface VideoStatus
    interface UVCCameraStatus

    fun onMeetingNeedPasswordOrDisplayName(needPassword: Boolean, needDisplayName: Boolean, handler: InMeetingEventHandler)
    fun onWebinarNeedRegister(registerUrl: String)
    fun onJoinWebinarNeedUserNameAndEmail(handler: InMeetingEventHandler)
    fun onMeetingNeedCloseOtherMeeting(inMeetingEventHandler: InMeetingEventHandler)
    fun onWebinarNeedInputScreenName(handler: InMeetingEventHandler)
    fun onJoinMeetingNeedUserInfo(handler: IMeetingInputUserInfoHandler?)
    fun onMeetingFail(errorCode: Int, internalErrorCode: Int)
    fun onMeetingLeaveComplete(ret: Long)
    fun onMeetingUserJoin(userList: List<Long>)
    fun onMeetingUserLeave(userList: List<Long>)
    fun onMeetingUserUpdated(userId: Long)
    fun onMeetingHostChanged(userId: Long)
    fun onMeetingCoHostChange(userId: Long, isCoHost: Boolean)
    fun onActiveVideoUserChanged(userId: Long)
    fun onActiveSpeakerVideoUserChanged(userId: Long)
    fun onMeetingLockStatus(isLocked: Boolean)
    fun onHostAskUnMute(userId: Long)
    fun onHostAskStartVideo(userId: Long)
    fun onSilentModeChanged(inSilentMode: Boolean)
    fun onFreeMeetingReminder(isOrignalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean)
    fun onMeetingActiveVideo(userId: Long)
    fun onSinkMeetingVideoQualityChanged(qality: VideoQuality, userId: Long)
    fun onSinkJoin3rdPartyTelephonyAudio(dialOutNumber: String?)
    fun onSinkAttendeeChatPriviledgeChanged(privilege: Int)
    fun onSinkPanelistChatPrivilegeChanged(privilege: InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege?)
    fun onHostVideoOrderUpdated(orderList: List<Long>?)
    fun onFollowHostVideoOrderChanged(isFollow: Boolean)
    fun onLocalVideoOrderUpdated(localOrderList: List<Long>?)
    fun onLocalRecordingStatus(userId: Long, status: RecordingStatus?)
    fun onRecordingStatus(status: RecordingStatus?)
    fun onChatMessageReceived(inMeetingChatMessage: InMeetingChatMessage)
    fun onChatMsgDeleteNotification(msgID: String?, deleteBy: ChatMessageDeleteType?)
    fun onShareMeetingChatStatusChanged(inMeeting: Boolean)
    fun onFreeMeetingNeedToUpgrade(upgradeType: FreeMeetingNeedUpgradeType?, gifUrl: String?)
    fun onFreeMeetingUpgradeToGiftFreeTrialStart()
    fun onFreeMeetingUpgradeToGiftFreeTrialStop()
    fun onFreeMeetingUpgradeToProMeeting()
    fun onMeetingTopicChanged(topic: String)
    fun onUserAudioStatusChanged(userId: Long, status: AudioStatus?)
    fun onUserAudioTypeChanged(userId: Long)
    fun onMyAudioSourceTypeChanged(type: Int)
    fun onLowOrRaiseHandStatusChanged(userId: Long, isRaiseHand: Boolean)
    fun onAllHandsLowered()
    fun onUserVideoStatusChanged(userId: Long, status: VideoStatus?)
    fun onSpotlightVideoChanged(userList: List<Long>?)
    fun onVideoAlphaChannelStatusChanged(isAlphaModeOn: Boolean)
    fun onUserNamesChanged(userList: MutableList<Long>?)
    fun onInvalidReclaimHostkey()
    fun onInMeetingUserAvatarPathUpdated(userId: Long)
    fun onUserConfirmToStartArchive(handler: IMeetingArchiveConfirmHandler?)
    fun onClosedCaptionReceived(status: String?, userId: Long)
    fun onRequestLocalRecordingPrivilegeChanged(status: LocalRecordingRequestPrivilegeStatus?)
    fun onLocalRecordingPrivilegeRequested(handler: IRequestLocalRecordingPrivilegeHandler?)
    fun onCloudRecordingStorageFull(timestamp: Long)
    fun onMuteOnEntryStatusChange(muteOnEntry: Boolean)
    fun onPermissionRequested(permissions: Array<out String>?)
    fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?)
    fun onCameraControlRequestReceived(userId: Long, requestType: CameraControlRequestType?, handler: ICameraControlRequestHandler?)
    fun onCameraControlRequestResult(userId: Long, isApproved: Boolean)
    fun onCameraControlRequestResult(userId: Long, result: CameraControlRequestResult?)
    fun onParticipantProfilePictureStatusChange(status: Boolean)
    fun onFocusModeStateChanged(enable: Boolean)
    fun onFocusModeShareTypeChanged(type: MobileRTCFocusModeShareType?)
    fun onFileReceived(fileReceiver: ZoomSDKFileReceiver?)
    fun onFileSendStart(fileSender: ZoomSDKFileSender?)
    fun onFileTransferProgress(fileTransferInfo: ZoomSDKFileTransferInfo?)
    fun onAllowParticipantsRenameNotification(isAllow: Boolean)
    fun onAllowParticipantsUnmuteSelfNotification(isAllow: Boolean)
    fun onAllowParticipantsStartVideoNotification(isAllow: Boolean)
    fun onAllowParticipantsShareWhiteBoardNotification(isAllow: Boolean)
    fun onAllowParticipantsRequestCloudRecording(isAllow: Boolean)
    fun onSinkAllowAttendeeChatNotification(notificationStatus: Int)
    fun onSuspendParticipantsActivities()
    fun onAICompanionActiveChangeNotice(isAICompanionActive: Boolean)
    fun onUVCCameraStatusChange(usbDeviceName: String?, status: UVCCameraStatus?)
}

interface InMeetingAudioController {
    interface MobileRTCMicrophoneError
}

interface InMeetingChatController {
    interface MobileRTCWebinarPanelistChatPrivilege
}

interface CameraControlRequestResult
interface CameraControlRequestType
interface ChatMessageDeleteType
interface FreeMeetingNeedUpgradeType
interface ICameraControlRequestHandler
interface IMeetingArchiveConfirmHandler
interface IMeetingInputUserInfoHandler
interface IRequestLocalRecordingPrivilegeHandler
interface InMeetingChatMessage
interface InMeetingEventHandler
interface LocalRecordingRequestPrivilegeStatus
interface MobileRTCFocusModeShareType
interface VideoQuality
interface ZoomSDKFileReceiver
interface ZoomSDKFileSender
interface ZoomSDKFileTransferInfo
