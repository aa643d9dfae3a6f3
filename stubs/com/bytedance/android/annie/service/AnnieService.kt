// Stand-in for the hybrid container SDK's service type (com.bytedance.android.annie.service): the base
// of the services that its host registers for the container to look up.
package com.bytedance.android.annie.service

interface AnnieService
