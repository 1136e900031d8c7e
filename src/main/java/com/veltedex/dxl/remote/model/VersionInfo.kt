package com.veltedex.dxl.remote.model

/**
 * The version file's answer; CheckVersionCallback parses it and hands it on as a whole.
 */
class VersionInfo
